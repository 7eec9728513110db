/*
 * Creates and versions the SQLite database behind the feed provider: a channel table, and an entry
 * table whose rows point at a channel through channel_id. Constructing the helper opens the
 * database for writing and trims each channel's entries, deleting any file named in an entry's
 * _data column along with its row. An upgrade to version 4 adds missing entry columns in place.
 * Any other version change drops both tables, empties the external cache directory and recreates
 * the schema.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

final class RSSFeedDatabaseHelper
extends SQLiteOpenHelper
{
    /**
     * Reads the assertion status of RSSFeedProvider, so the version check in onUpgrade runs only
     * when assertions are enabled for that class.
     */
    private static final boolean assertionsOff = !RSSFeedProvider.class.desiredAssertionStatus();

    RSSFeedDatabaseHelper(Context paramContext)
    {
        super(paramContext, "rssfeed.db", null, 4);
        // Because trimming opens a writable database, onCreate or onUpgrade runs here before any
        // caller queries.
        trimOldEntries();
    }

    private static void clearCacheDirectory()
    {
        // Only plain files directly inside this directory are deleted; nested directories stay.
        String str = Environment.getExternalStorageDirectory() + "/Android/data/" + "net.mivorio.dev613932.app584063" + "/cache";
        File localFile1 = new File(str);
        if (localFile1.isDirectory()){
            String[] arrayOfString = localFile1.list();
            for (int k = 0; k < arrayOfString.length; k++){
                File localFile2 = new File(localFile1, arrayOfString[k]);
                localFile2.delete();
            }
        }
    }

    // keeps the newest 100 entries of every channel that has more than 200
    private void trimOldEntries()
    {
        Cursor localCursor3 = null;
        SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
        Cursor localCursor1 = localSQLiteDatabase.rawQuery("SELECT * FROM rssfeed_channel", null);
        if ((localCursor1 != null) && (localCursor1.moveToFirst())){
            do{
                long l = localCursor1.getLong(0);
                // Trimming starts above 200 entries but cuts down to 100; for example, 201 entries
                // leave 100, and 101 are deleted.
                if ((DatabaseUtils.longForQuery(localSQLiteDatabase, "SELECT COUNT(*) FROM rssfeed_entry WHERE channel_id=" + l, null) > 200L))
                {
                    // LIMIT -1 OFFSET 100 selects every entry after the newest 100 by pubdate;
                    // pubdate is TEXT, so the rows are ordered by string comparison.
                    localCursor3 = localSQLiteDatabase.rawQuery("SELECT * FROM rssfeed_entry WHERE _id in( SELECT _id FROM rssfeed_entry WHERE channel_id=" + l + " ORDER BY pubdate DESC LIMIT -1 OFFSET 100)", null);
                    if (localCursor3.moveToFirst()){
                        do{
                            // Files are deleted before their rows so their paths can still be
                            // read; the DELETE then reuses the same subquery.
                            int j = localCursor3.getColumnIndex("_data");
                            if (j != -1 && !localCursor3.isNull(j)){
                                String str = localCursor3.getString(j);
                                File localFile = new File(str);
                                if (localFile.exists()) {
                                    localFile.delete();
                                }
                            }
                        }
                        while (localCursor3.moveToNext());
                    }
                    localCursor3.close();
                    localSQLiteDatabase.execSQL("DELETE FROM rssfeed_entry WHERE _id in( SELECT _id FROM rssfeed_entry WHERE channel_id=" + l + " ORDER BY pubdate DESC LIMIT -1 OFFSET 100)");
                }
            }
            while (localCursor1.moveToNext());
        }
        if (localCursor1 != null) {
            localCursor1.close();
        }
        if (localCursor3 != null) {
            localCursor3.close();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase paramSQLiteDatabase){
        paramSQLiteDatabase.execSQL("CREATE TABLE rssfeed_channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT UNIQUE,link TEXT UNIQUE,last_update TEXT);");
        paramSQLiteDatabase.execSQL("CREATE TABLE rssfeed_entry (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER,title TEXT,description TEXT,summary TEXT,content TEXT,link TEXT,pubdate TEXT,updated TEXT,author TEXT,thumb TEXT,has_been_read boolean,media_link TEXT,guid TEXT,last_update TEXT,_data TEXT);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2){
        // With assertions enabled, any target version other than 4 throws AssertionError before
        // migration.
        if ((!assertionsOff) && (paramInt2 != 4)) {
            throw new AssertionError();
        }
        // Example: from version 2, the guid and last_update columns are added; each ALTER ignores
        // SQLException, so a column that already exists does not stop the upgrade.
        if ((paramInt2 == 4) && (paramInt1 > 0) && (paramInt1 <= 4)){
            // each older version falls through to the later column additions
            switch (paramInt1){
                case 1:
                    try{
                        paramSQLiteDatabase.execSQL("ALTER TABLE rssfeed_entry ADD COLUMN media_link TEXT");
                    }
                    catch (SQLException sqle){
                    }
                case 2:
                    try{
                        paramSQLiteDatabase.execSQL("ALTER TABLE rssfeed_entry ADD COLUMN guid TEXT");
                    }
                    catch (SQLException sqle){
                    }
                case 3:
                    try{
                        paramSQLiteDatabase.execSQL("ALTER TABLE rssfeed_entry ADD COLUMN last_update TEXT");
                    }
                    catch (SQLException sqle){
                    }
                    break;
                // Version 4 itself reaches here and changes nothing.
                default:
                    return;
            }
        }else{
            // Versions outside 1 to 4, or any target other than 4, lose all stored channels and
            // entries.
            paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS rssfeed_channel");
            paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS rssfeed_entry");
            clearCacheDirectory();
            onCreate(paramSQLiteDatabase);
        }
    }
}
