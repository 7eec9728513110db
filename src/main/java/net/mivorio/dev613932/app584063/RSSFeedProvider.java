/*
 * Serves two SQLite tables through three URI shapes under the channel URI's authority, running
 * every query, update and delete on the helper's database. An entries/# URI is narrowed to its one
 * row by adding an _id condition to the selection and the id to the arguments. Inserts into the
 * entry table update an existing row for the same channel and guid, or link, instead of adding a
 * duplicate. Each write notifies observers of the URI it was given, and query registers its cursor
 * on that URI, so cursors held by lists learn of later writes. openFile gives an entry's _data
 * file a path under the cache folder on first write.
 */
package net.mivorio.dev613932.app584063;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the feed's channels and entries; entries/# also opens the entry's thumbnail file.
 */
public final class RSSFeedProvider extends ContentProvider {
    /**
     * Match codes for the three URI shapes; any other URI matches NO_MATCH, and table() throws for
     * it.
     */
    private static final int CHANNELS = 1;
    private static final int ENTRIES = 2;
    private static final int ENTRY = 3;
    /**
     * Shared by every instance and filled once by the static block below.
     */
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Entry URIs must carry this same authority, or they match nothing.
        String authority = ChannelColumns.CONTENT_URI.getAuthority();
        matcher.addURI(authority, "channels", CHANNELS);
        matcher.addURI(authority, "entries", ENTRIES);
        // The # wildcard takes only a numeric segment, so entries/abc is NO_MATCH and is rejected
        // by table().
        matcher.addURI(authority, "entries/#", ENTRY);
    }

    /**
     * Set in onCreate; every other method assumes onCreate has already run.
     */
    private RSSFeedDatabaseHelper helper;

    @Override
    public final boolean onCreate() {
        helper = new RSSFeedDatabaseHelper(getContext());
        return true;
    }

    /**
     * ENTRIES and ENTRY share a table; the id of an ENTRY URI is applied by select and args, not
     * here.
     */
    private static String table(Uri uri) {
        switch (matcher.match(uri)) {
            case CHANNELS:
                return "rssfeed_channel";
            case ENTRIES:
            case ENTRY:
                return "rssfeed_entry";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /** Narrows the selection to the entry that an entries/# URI names; see args. */
    private static String select(Uri uri, String selection) {
        if (matcher.match(uri) != ENTRY)
            return selection;
        // The caller's selection is wrapped in parentheses so an OR in it cannot get round the id;
        // "a=1 OR b=2" becomes "_id=? AND (a=1 OR b=2)".
        return selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    /**
     * Puts the URI's id first, matching the leading placeholder that select adds; entries/42 with
     * {"x"} gives {"42", "x"}. Call it with the same URI as select so the placeholders line up.
     */
    private static String[] args(Uri uri, String[] selectionArgs) {
        if (matcher.match(uri) != ENTRY)
            return selectionArgs;
        // Null arguments count as none, so an id-only URI yields a one-element array.
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = uri.getLastPathSegment();
        if (count > 0)
            System.arraycopy(selectionArgs, 0, args, 1, count);
        return args;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, select(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        // Lets the notifyChange calls in insert, update and delete tell this cursor's observers
        // that the data has changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public final String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    /**
     * An entry that comes again, the same channel and guid (or link when it has no guid), replaces
     * the stored one and keeps its id.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        // For channel inserts, and for entries not yet stored, id stays -1 and the row is inserted
        // below.
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(uri);
        long id = -1;
        if (table.equals("rssfeed_entry")) {
            // EntrySaver also reports has_date, which the entry table has no column for.
            values.remove("has_date");
            String guid = values.getAsString("guid");
            // An empty guid counts as none, so the match falls back to the link.
            boolean byGuid = guid != null && !guid.equals("");
            String where = byGuid ? "channel_id=? AND guid=?" : "channel_id=? AND link=?";
            String[] args = {values.getAsString("channel_id"), byGuid ? guid : values.getAsString("link")};
            // Only the first matching row is used; its _id is kept for the update.
            Cursor cursor = db.query(table, new String[] {"_id"}, where, args, null, null, null);
            if (cursor.moveToFirst())
                id = cursor.getLong(0);
            cursor.close();
            // Updating in place keeps the _id, so entry URIs handed out earlier still name the
            // same row.
            if (id != -1)
                db.update(table, values, "_id=?", new String[] {String.valueOf(id)});
        }
        if (id == -1)
            id = db.insert(table, null, values);
        // Observers of the URI passed in are notified, such as the entries list, not the new row's
        // own URI.
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, select(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), select(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * The entry's thumbnail, a file named under _data in the cache folder; writing names it first.
     */
    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only single-entry URIs have a file.
        if (matcher.match(uri) != ENTRY)
            throw new FileNotFoundException(uri.toString());
        SQLiteDatabase db = helper.getWritableDatabase();
        String path = null;
        // With no caller selection, select and args give "_id=?" and the URI's id.
        Cursor cursor = db.query("rssfeed_entry", new String[] {"_data"}, select(uri, null), args(uri, null), null, null, null);
        if (cursor.moveToFirst())
            path = cursor.getString(0);
        cursor.close();
        // A missing row or an empty _data fails in mode "r"; any other mode, such as "w" or "rw",
        // names a file and stores its path first.
        if (path == null) {
            if (mode.equals("r"))
                throw new FileNotFoundException(uri.toString());
            File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + "net.mivorio.dev613932.app584063" + "/cache");
            dir.mkdirs();
            // entries/42 gives entry_42.jpg in the cache folder.
            path = new File(dir, "entry_" + ContentUris.parseId(uri) + ".jpg").getPath();
            ContentValues values = new ContentValues();
            values.put("_data", path);
            db.update("rssfeed_entry", values, select(uri, null), args(uri, null));
        }
        // parseMode turns the mode string into open flags; opening a file that does not exist for
        // reading throws FileNotFoundException.
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }
}
