/*
 * Caches one list item's child views and its entry id; views left null are skipped when binding.
 */
package net.mivorio.dev613932.app584063;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder2 {
	TextView titleView = null;
	TextView summaryView = null;
	TextView dateView = null;
	ImageView thumbView = null;
    int entryId = 0;

    protected ViewHolder2() {
    }
}
