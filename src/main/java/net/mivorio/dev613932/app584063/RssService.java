/*
 * Downloads a feed on the IntentService worker thread and writes its entries into the content
 * provider. It first finds or creates the channel row for the address, then builds one rule list
 * from the RSS 2.0 and Atom field sets, so a single parse of the HTTP stream covers either format.
 * After parsing, it stores the entry's fetch date as the channel's last_update. Any exception ends
 * in a toast on the main thread, and the RECEIVER, when given, is told afterwards in every case.
 */
package net.mivorio.dev613932.app584063;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the feed named by the FEED_URL extra, parses it as RSS 2.0 and Atom at once, and
 * stores its entries; the RECEIVER extra hears when it is done.
 */
public class RssService extends IntentService {
    /**
     * Intent extra keys, also used by the activities that start this service.
     */
    static final String FEED_URL = "net.mivorio.dev613932.app584063.FEED_URL";
    static final String RECEIVER = "net.mivorio.dev613932.app584063.RECEIVER";

    public RssService() {
        super("RssService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedUrl = intent.getStringExtra(FEED_URL);
        try {
            fetch(feedUrl);
        } catch (Exception e) {
            // The toast is posted to the main looper because this code runs on the worker thread.
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, getString(R.string.feed_failed, feedUrl)));
        }
        // Sent after success and failure alike, always with result code 0.
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        if (receiver != null)
            receiver.send(0, null);
    }

    private void fetch(String feedUrl) throws Exception {
        ContentResolver resolver = getContentResolver();
        // The channel id is settled before downloading, so the stored entries can point to an
        // existing channel row.
        RssEntry entry = new RssEntry(resolver, channelId(resolver, feedUrl), true, false);
        ArrayList rules = new ArrayList();
        EntryFieldCollector collector = new EntryFieldCollector();
        // Both rule sets go into the same list, so one pass reads an RSS or an Atom document.
        collector.addEntryFields(rules, new Rss20ItemRules(true), true, false, false);
        collector.addEntryFields(rules, new AtomParser(), true, false, false);
        HttpURLConnection connection = (HttpURLConnection) new URL(feedUrl).openConnection();
        try {
            InputStream in = connection.getInputStream();
            new com.a.a.a.b(rules).a(in, entry);
            in.close();
        } finally {
            // The finally disconnects whether or not parsing throws; the exception still reaches
            // onHandleIntent.
            connection.disconnect();
        }
        ContentValues values = new ContentValues();
        values.put("last_update", entry.fetchedDate);
        // The row is matched by address, the same key that channelId uses.
        resolver.update(ChannelColumns.CONTENT_URI, values, "link=?", new String[] {feedUrl});
    }

    /** The id of the channel row with this address, created when there is none. */
    private static long channelId(ContentResolver resolver, String feedUrl) {
        // The first row with this address is used.
        Cursor cursor = resolver.query(ChannelColumns.CONTENT_URI, new String[] {"_id"}, "link=?", new String[] {feedUrl}, null);
        try {
            if (cursor.moveToFirst())
                return cursor.getLong(0);
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("link", feedUrl);
        // The id is read from the URI that the provider's insert returns.
        return ContentUris.parseId(resolver.insert(ChannelColumns.CONTENT_URI, values));
    }
}
