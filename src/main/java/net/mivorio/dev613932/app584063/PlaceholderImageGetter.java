/*
 * Answers every image request in parsed HTML with the adapter's single shared placeholder
 * drawable.
 */
package net.mivorio.dev613932.app584063;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class PlaceholderImageGetter implements Html.ImageGetter     {

        @Override
        public final Drawable getDrawable(String source)      {
            return RSSEntryCursorAdapter.placeholderDrawable;
        }
    }
