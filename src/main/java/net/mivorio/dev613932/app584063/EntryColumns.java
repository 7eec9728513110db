/*
 * Holds two content URIs for entry rows, one for entries and one for the entries list, plus the
 * _id column from BaseColumns.
 */
package net.mivorio.dev613932.app584063;

import android.net.Uri;
import android.provider.BaseColumns;

public final class EntryColumns
        implements BaseColumns
{
    public static final Uri ENTRIES_URI = Uri.parse("content://net.mivorio.dev613932.app584063.provider.RSSFeed/entries");
    public static final Uri ENTRIES_LIST_URI = Uri.parse("content://net.mivorio.dev613932.app584063.provider.RSSFeed/entrieslist");
}
