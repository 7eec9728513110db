/*
 * Holds a dashboard row's child views and is stored as the row's tag for reuse.
 */
package net.mivorio.dev613932.app584063;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

  TextView title = null;
  TextView subtitle = null;
  ImageView thumbnail = null;
  int index = 0;

  ViewHolder() {
  }
}
