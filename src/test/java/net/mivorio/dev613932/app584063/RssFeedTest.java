/*
 * Covers the feed list and its fetch path end to end. A local FeedServer serves RSS or Atom text,
 * and start builds RssFeedLoader1 with the feed URL. runStartedService runs the RssService the
 * activity asked for on the test thread, and stored reads the rows back through
 * RssFeedLoader1.queryEntries. The tests check the stored columns, the rows and the
 * pull-to-refresh header, pruning when the database helper opens, failure toasts and the date
 * helpers. ReaderTest reuses start and runStartedService.
 */
package net.mivorio.dev613932.app584063;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Native graphics give real PNG bytes and real decoding, which the thumbnail file-length and
 * BitmapDrawable checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RssFeedTest {
    /**
     * Five items, four of which reach an image in different ways: media:thumbnail, an img tag
     * inside the escaped description, an image enclosure and media:content. Audio has only an
     * audio enclosure and audio media:content, so it must end up without an image. Enclosure has
     * no guid. Audio has the oldest pubDate, so it sorts last; the other four sort in reverse
     * document order.
     */
    static final String ITEMS = "<item><title>Thumbnail</title><link>{base}/a</link><guid>a</guid><description>Alpha text</description>"
            + "<pubDate>Mon, 01 Dec 2025 10:00:00 GMT</pubDate><media:thumbnail url=\"{base}/img.png\"/></item>"
            + "<item><title>Image in text</title><link>{base}/b</link><guid>b</guid><description>&lt;p&gt;Beta &lt;img src=\"{base}/img.png\"&gt;&lt;/p&gt;</description>"
            + "<pubDate>Tue, 02 Dec 2025 10:00:00 +0000</pubDate></item>"
            + "<item><title>Enclosure</title><link>{base}/c</link><description>Gamma</description>"
            + "<pubDate>Wed, 03 Dec 2025 10:00:00 GMT</pubDate><enclosure type=\"image/png\" url=\"{base}/img.png\" length=\"1\"/></item>"
            + "<item><title>Media content</title><link>{base}/d</link><guid>d</guid><description>Delta</description>"
            + "<pubDate>Thu, 04 Dec 2025 10:00:00 GMT</pubDate><media:content url=\"{base}/img.png\" type=\"image/png\"/></item>"
            + "<item><title>Audio</title><link>{base}/e</link><guid>e</guid><description>Epsilon</description>"
            + "<pubDate>Fri, 28 Nov 2025 10:00:00 GMT</pubDate><enclosure type=\"audio/mpeg\" url=\"{base}/e.mp3\" length=\"1\"/>"
            + "<media:content url=\"{base}/e.mp3\" type=\"audio/mpeg\"/></item>";
    /**
     * Declares the media namespace that the media: elements in ITEMS need.
     */
    static final String RSS = "<?xml version=\"1.0\"?><rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>News</title>"
            + ITEMS + "</channel></rss>";
    /**
     * Atom one resolves its relative link through two xml:base levels: one.html against posts/
     * against {base}/news/index.xml gives {base}/news/posts/one.html. It gives an image through
     * rel="enclosure" and has both published and updated. Atom two has an absolute link, escaped
     * HTML content and only an updated time with a fraction and an offset.
     */
    static final String ATOM = "<?xml version=\"1.0\" encoding=\"utf-8\"?><feed xmlns=\"http://www.w3.org/2005/Atom\" xml:base=\"{base}/news/index.xml\">"
            + "<title>Atom news</title>"
            + "<entry xml:base=\"posts/\"><title>Atom one</title><id>urn:1</id>"
            + "<link rel=\"alternate\" type=\"text/html\" href=\"one.html\"/><link rel=\"enclosure\" type=\"image/png\" href=\"{base}/img.png\"/>"
            + "<summary>Summary one</summary><published>2025-12-05T10:00:00Z</published><updated>2025-12-06T10:00:00Z</updated></entry>"
            + "<entry><title>Atom two</title><id>urn:2</id><link href=\"{base}/two\"/><content type=\"html\">&lt;b&gt;Content two&lt;/b&gt;</content>"
            + "<updated>2025-12-07T09:30:00.250+02:00</updated></entry></feed>";

    FeedServer server;

    @Before
    public void setUp() throws Exception {
        // Set before any activity or service is built, so AsyncTasks run inline.
        TestSupport.directAsyncTasks();
        server = new FeedServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the list activity as a launch with a FEED_URL extra would; on the way to resume it
     * requests a fetch from RssService, so callers follow this with runStartedService.
     */
    static RssFeedLoader1 start(String feedUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RssFeedLoader1.class);
        intent.putExtra(RssService.FEED_URL, feedUrl);
        return Robolectric.buildActivity(RssFeedLoader1.class, intent).setup().get();
    }

    /** Runs the service that the activity started, as Android would. */
    static void runStartedService() {
        // Pops the intent the activity queued; it fails here if no fetch was requested.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        RssService service = Robolectric.buildService(RssService.class, started).create().get();
        // onHandleIntent is called directly, so fetching and storing are done when it returns;
        // idle then runs the main-thread work left behind, such as list updates and toasts.
        service.onHandleIntent(started);
        TestSupport.idle();
    }

    /** The stored entries of the feed, newest first: column values, one list per entry. */
    static List<String> stored(String feedUrl, String column) {
        List<String> values = new ArrayList<String>();
        Cursor cursor = RssFeedLoader1.queryEntries(RuntimeEnvironment.getApplication(), feedUrl);
        while (cursor.moveToNext())
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        cursor.close();
        return values;
    }

    static String headerText(RssFeedLoader1 activity) {
        return ((TextView) activity.pullToRefresh.findViewById(R.id.pull_to_refresh_text)).getText().toString();
    }

    /** Lets the header's scroll animation, which runs on the clock, come to its end. */
    static void settle(View view) throws InterruptedException {
        // Each round sleeps 20 ms of real time and also advances the looper 20 ms, so clock-based
        // animation steps see time pass either way. The loop stops once scroll is 0 or after 50
        // rounds (about one second), without failing; the caller's assertions judge the result.
        for (int i = 0; i < 50 && view.getScrollY() != 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void fetchesStoresAndListsTheEntriesNewestFirstWithThumbnails() {
        String feed = server.serve("/rss", RSS);
        RssFeedLoader1 activity = start(feed);
        // The action bar's list navigation marks this section as item 1.
        assertEquals(1, activity.getActionBar().getSelectedNavigationIndex());
        // Nothing is stored before the service runs, so the empty view shows; the header already
        // reads refreshing because the fetch was requested at start.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feed_empty).getVisibility());
        assertEquals(activity.getString(R.string.pull_to_refresh_refreshing), headerText(activity));

        runStartedService();
        // Newest first: Media content down to Thumbnail in reverse feed order, then Audio as the
        // oldest.
        assertEquals(List.of("Media content", "Enclosure", "Image in text", "Thumbnail", "Audio"), stored(feed, "title"));
        assertEquals(View.GONE, activity.findViewById(R.id.feed_empty).getVisibility());
        assertEquals(activity.getString(R.string.pull_to_refresh_pull), headerText(activity));
        // Each of the four image entries has a cached file with content. Audio has no file (null
        // _data) and an empty thumb.
        List<String> files = stored(feed, "_data");
        for (int i = 0; i < 4; i++)
            assertTrue(files.get(i), new File(files.get(i)).length() > 0);
        assertNull(files.get(4));
        assertEquals("", stored(feed, "thumb").get(4));

        ListView list = activity.pullToRefresh.getRefreshableView();
        View row = list.getAdapter().getView(0, null, list);
        // idle runs what the adapter posted, so the thumbnail has reached the ImageView before its
        // drawable is checked.
        TestSupport.idle();
        assertEquals("Media content", ((TextView) row.findViewById(R.id.entry_title)).getText().toString());
        assertEquals("Delta", ((TextView) row.findViewById(R.id.entry_description)).getText().toString());
        // The row shows the stored time relative to now, so the expected text is computed the same
        // way rather than fixed.
        assertEquals(FeedDateUtils.formatRelative(FeedDateUtils.parse("2025-12-04T10:00:00Z"), new Date()),
                ((TextView) row.findViewById(R.id.entry_date)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.thumbnail)).getDrawable() instanceof BitmapDrawable);
        View audio = list.getAdapter().getView(4, null, list);
        // A row without an image falls back to the rss_feed_default drawable.
        assertEquals(R.drawable.rss_feed_default, shadowOf(((ImageView) audio.findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void readsAtomFeedsWithTheirLinksBasesAndDates() {
        String feed = server.serve("/atom", ATOM);
        start(feed);
        runStartedService();
        // Atom two sorts first, because its updated time is later than Atom one's published time.
        assertEquals(List.of("Atom two", "Atom one"), stored(feed, "title"));
        assertEquals(List.of(server.base + "/two", server.base + "/news/posts/one.html"), stored(feed, "link"));
        assertEquals(List.of("urn:2", "urn:1"), stored(feed, "guid"));
        // Atom one stores published, not its later updated time. Atom two has only updated, and
        // 09:30:00.250+02:00 is stored as 07:30:00Z: shifted to UTC with the fraction dropped.
        assertEquals(List.of("2025-12-07T07:30:00Z", "2025-12-05T10:00:00Z"), stored(feed, "pubdate"));
        // content keeps HTML only where a content element exists, otherwise it is empty. summary
        // is plain text: the tags are stripped for Atom two and the summary element is used for
        // Atom one.
        assertEquals(List.of("<b>Content two</b>", ""), stored(feed, "content"));
        assertEquals(List.of("Content two", "Summary one"), stored(feed, "summary"));
        // The rel="enclosure" image link is stored as thumb; Atom two, which has none, gets the
        // empty string.
        assertEquals(List.of("", server.base + "/img.png"), stored(feed, "thumb"));

        // An absolute https link under an xml:base stays as it is.
        String secure = server.serve("/secure", ATOM.replace("href=\"one.html\"", "href=\"https://example.com/one.html\""));
        start(secure);
        runStartedService();
        // Index 1 is Atom one, still second in newest-first order.
        assertEquals("https://example.com/one.html", stored(secure, "link").get(1));
    }

    @Test
    public void pullingDownPastTheHeaderFetchesAgainAndReplacesEntriesThatCameBefore() throws Exception {
        String feed = server.serve("/rss", RSS);
        RssFeedLoader1 activity = start(feed);
        runStartedService();
        // The header must be back at scroll 0 before the drag, so the gesture starts from rest.
        settle(activity.pullToRefresh);
        // The second fetch renames item a and adds a newer item f. The expected six titles show
        // the renamed entry replacing the old one and the guid-less Enclosure not duplicated.
        server.serve("/rss", RSS.replace("<title>Thumbnail</title>", "<title>Thumbnail again</title>")
                .replace("</channel>", "<item><title>Newest</title><link>{base}/f</link><guid>f</guid><description>Zeta</description>"
                        + "<pubDate>Sat, 06 Dec 2025 10:00:00 GMT</pubDate></item></channel>"));

        // Synthetic drag at x 100, one event per 50 ms: down at y 10, moves to 40, 200 and 400,
        // then up at 400. The 390 px of travel must be enough for the release to start a refresh,
        // as the header text then shows.
        long now = SystemClock.uptimeMillis();
        float[] ys = {10, 40, 200, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++)
            activity.pullToRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, actions[i], 100, ys[i], 0));
        assertEquals(activity.getString(R.string.pull_to_refresh_refreshing), headerText(activity));

        runStartedService();
        settle(activity.pullToRefresh);
        assertEquals(List.of("Newest", "Media content", "Enclosure", "Image in text", "Thumbnail again", "Audio"), stored(feed, "title"));
        // Six rows: the five originals, with one renamed in place, plus Newest.
        assertEquals(6, activity.pullToRefresh.getRefreshableView().getAdapter().getCount());
        assertEquals(activity.getString(R.string.pull_to_refresh_pull), headerText(activity));
        // After the refresh ends, the header scrolls fully back.
        assertEquals(0, activity.pullToRefresh.getScrollY());
    }

    @Test
    public void aChannelPastTwoHundredEntriesKeepsItsNewestHundredWhenTheDatabaseOpens() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues channel = new ContentValues();
        channel.put("link", "http://127.0.0.1/many");
        // Rows go straight through the provider, with no fetch involved; the link alone identifies
        // the channel for stored.
        long channelId = ContentUris.parseId(resolver.insert(ChannelColumns.CONTENT_URI, channel));
        List<Uri> entries = new ArrayList<Uri>();
        // 201 entries, one past two hundred. Each has guid g<i> and a pubdate whose last field is
        // i zero-padded to three digits, so text order matches i: g0 is the oldest and g200 the
        // newest.
        for (int i = 0; i < 201; i++) {
            ContentValues entry = new ContentValues();
            entry.put("channel_id", channelId);
            entry.put("guid", "g" + i);
            entry.put("pubdate", String.format("2025-01-01T00:00:%03dZ", i));
            entries.add(resolver.insert(EntryColumns.ENTRIES_URI, entry));
        }
        // The oldest has an image; the others, as entries without a thumbnail, have none.
        resolver.openOutputStream(entries.get(0), "w").close();
        // stored is newest first, so index 200 is g0; its _data is the file that the write above
        // created.
        String image = stored("http://127.0.0.1/many", "_data").get(200);
        assertTrue(new File(image).exists());

        // Only a new helper is made and closed, with no query or fetch; the test expects that
        // alone to cut the channel down.
        new RSSFeedDatabaseHelper(RuntimeEnvironment.getApplication()).close();
        List<String> kept = stored("http://127.0.0.1/many", "guid");
        // Kept are g200 down to g101, the newest 100; g0's image file is deleted along with its
        // row.
        assertEquals(100, kept.size());
        assertEquals("g101", kept.get(99));
        assertFalse(new File(image).exists());
    }

    @Test
    public void aFeedThatFailsShowsAToastAndTheRefreshStillEnds() {
        // Three ways to fail: port 1 on loopback, where no server is expected; a path FeedServer
        // answers with 404; and XML cut off before its closing tags.
        String[] feeds = {"http://127.0.0.1:1/closed", server.base + "/missing", server.serve("/bad", "<rss><channel><item><title>x</channel>")};
        for (String feed : feeds) {
            RssFeedLoader1 activity = start(feed);
            runStartedService();
            // Each failure toasts feed_failed with the URL, and the header still returns to its
            // pull text.
            assertEquals(activity.getString(R.string.feed_failed, feed), ShadowToast.getTextOfLatestToast());
            assertEquals(activity.getString(R.string.pull_to_refresh_pull), headerText(activity));
        }
    }

    @Test
    public void datesAreStoredAsSortableUtcTextAndReadBackAsTimeAgo() {
        // Stored dates are UTC text with seconds and Z. An offset is applied (10:00 +0200 gives
        // 08:00Z), an RFC 822 date without its day name is read, a fraction is dropped, and
        // unreadable text gives the empty string. currentDate uses the same form, so comparing the
        // strings orders the times.
        assertEquals("2025-12-01T08:00:00Z", DateHelper.parseDate("Mon, 01 Dec 2025 10:00:00 +0200"));
        assertEquals("2025-12-01T10:00:00Z", DateHelper.parseDate(" 01 Dec 2025 10:00:00 GMT"));
        assertEquals("2025-12-01T08:00:00Z", DateHelper.parseDate("2025-12-01T10:00:00.5+02:00"));
        assertEquals("", DateHelper.parseDate("yesterday"));
        assertTrue(DateHelper.currentDate().compareTo("2025-12-01T08:00:00Z") > 0);

        // FeedDateUtils.parse reads the stored text back as the same instant, and the empty string
        // as null. A Date two hours later makes formatRelative give "2 hours ago".
        Date stored = FeedDateUtils.parse("2025-12-01T08:00:00Z");
        assertEquals(Date.from(java.time.Instant.parse("2025-12-01T08:00:00Z")), stored);
        assertNull(FeedDateUtils.parse(""));
        assertEquals("2 hours ago", FeedDateUtils.formatRelative(stored, new Date(stored.getTime() + 2 * 3600 * 1000)));
    }
}
