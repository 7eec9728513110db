/*
 * Holds the content URI for channel rows, with the standard _id column inherited from BaseColumns.
 */
package net.mivorio.dev613932.app584063;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChannelColumns
implements BaseColumns
{
    public static final Uri CONTENT_URI = Uri.parse("content://net.mivorio.dev613932.app584063.provider.RSSFeed/channels");
}
