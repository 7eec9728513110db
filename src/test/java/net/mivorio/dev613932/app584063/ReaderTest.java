/*
 * Drives the entry reader that opens from the feed list. setUp serves a three-item RSS feed from a
 * local FeedServer, starts the list activity, runs the fetch service and clicks the second row. It
 * then builds RSSClassicContentActivity from the intent that click started. The tests check paging
 * order, what the page's WebView is given, how links leave the app and the share menu. Each test
 * relies on that setup order: the click only finds a row after the service has stored the entries
 * and the main looper has been idled.
 */
package net.mivorio.dev613932.app584063;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.SubMenuBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Three items, written oldest first by pubDate, which the list shows newest first: No link at
     * 0, Middle at 1 and Oldest at 2. No link has a guid but no link, which the share test depends
     * on. Middle's description carries an escaped anchor, so the WebView test can look for it
     * unescaped. FeedServer replaces {base} with its own address.
     */
    static final String FEED = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>News</title>"
            + "<item><title>Oldest</title><link>{base}/1</link><description>One</description><pubDate>Mon, 01 Dec 2025 10:00:00 GMT</pubDate></item>"
            + "<item><title>Middle</title><link>{base}/2</link><description>Two &lt;a href=\"{base}/more\"&gt;more&lt;/a&gt;</description><pubDate>Tue, 02 Dec 2025 10:00:00 GMT</pubDate></item>"
            + "<item><title>No link</title><guid>3</guid><description>Three</description><pubDate>Wed, 03 Dec 2025 10:00:00 GMT</pubDate></item>"
            + "</channel></rss>";

    /**
     * Made fresh in each setUp and stopped in tearDown, so each test gets its own port and base.
     */
    FeedServer server;
    RSSClassicContentActivity reader;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity starts, so the tasks that activities launch run inline.
        TestSupport.directAsyncTasks();
        server = new FeedServer();
        // start passes the feed URL to the list activity, which requests a fetch;
        // runStartedService then performs that fetch on this thread before the row is clicked.
        RssFeedLoader1 list = RssFeedTest.start(server.serve("/rss", FEED));
        RssFeedTest.runStartedService();
        ListView listView = list.pullToRefresh.getRefreshableView();
        // Position 1 is Middle; performItemClick takes the adapter's row id for that position, and
        // the click is expected to start the reader with an Intent that nextStartedActivity then
        // returns.
        listView.performItemClick(null, 1, listView.getAdapter().getItemId(1));
        Intent open = TestSupport.nextStartedActivity();
        // setup takes the reader through resume, and the idle that follows lets the pager's
        // fragments attach before the tests look them up.
        reader = Robolectric.buildActivity(RSSClassicContentActivity.class, open).setup().get();
        TestSupport.idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page that the pager shows. */
    View shownPage() {
        int position = reader.pager.getCurrentItem();
        // Pager fragments are tagged "android:switcher:" + pager id + ":" + item id, so the
        // fragment for the current position is found through the adapter's id for it.
        return reader.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.pager + ":" + ((RSSContentPagerAdapter) reader.pager.getAdapter()).getItemId(position)).getView();
    }

    static String title(View page) {
        return ((TextView) page.findViewById(R.id.content_title)).getText().toString();
    }

    @Test
    public void opensAtTheTappedEntryAndPagesThroughTheListsOrder() {
        // The pager opens on the tapped position, and positions follow the list's newest-first
        // order, not the feed's.
        assertEquals(1, reader.pager.getCurrentItem());
        assertEquals("Middle", title(shownPage()));
        reader.pager.setCurrentItem(2);
        // idle runs the queued fragment work, so shownPage finds the new page rather than the old
        // one.
        TestSupport.idle();
        assertEquals("Oldest", title(shownPage()));
        reader.pager.setCurrentItem(0);
        TestSupport.idle();
        assertEquals("No link", title(shownPage()));
    }

    @Test
    public void showsTheContentWithTheLinkAsBaseAndHandsLinksOut() {
        View page = shownPage();
        WebView webView = (WebView) page.findViewById(R.id.content_web_view);
        // The last loadDataWithBaseURL call records what the page gave the WebView: the base is
        // the entry's link, so relative URLs resolve against it, and the data holds the unescaped
        // description and the app's style string.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals(server.base + "/2", loaded.baseUrl);
        assertTrue(loaded.data.contains("Two <a href=\"" + server.base + "/more\">more</a>"));
        assertTrue(loaded.data.contains(reader.getString(R.string.rss_content_style)));
        assertFalse(((TextView) page.findViewById(R.id.content_date)).getText().toString().isEmpty());

        // The client is called by hand; the progress view must show from page start and be gone
        // after page finish.
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, server.base + "/2", null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.content_progress).getVisibility());
        client.onPageFinished(webView, server.base + "/2");
        assertEquals(View.GONE, page.findViewById(R.id.content_progress).getVisibility());

        // An anchor hit-test result is set first, so the URL reads as a tapped link; the client
        // must claim it (true) and start ACTION_VIEW for it.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, server.base + "/more"));
        assertTrue(client.shouldOverrideUrlLoading(webView, server.base + "/more"));
        Intent out = TestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(server.base + "/more", out.getDataString());
        // A tel: URL must open the dialer with ACTION_DIAL; the return value is not checked here.
        client.shouldOverrideUrlLoading(webView, "tel:555");
        assertEquals(Intent.ACTION_DIAL, TestSupport.nextStartedActivity().getAction());
    }

    @Test
    public void sharesAnEntryWithALinkThroughTheChosenAppAndNotOneWithout() {
        // A single fake app that answers ACTION_SEND for text/plain, so the share provider lists
        // exactly one target, labelled Mail.
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.mail";
        target.activityInfo.name = "com.example.mail.Compose";
        target.nonLocalizedLabel = "Mail";
        shadowOf(reader.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);

        // The menu is built on an ActionBarSherlock MenuBuilder so the share item has its
        // provider, and onPrepareSubMenu fills a throwaway submenu with the targets.
        MenuBuilder menu = new MenuBuilder(reader);
        reader.onCreateOptionsMenu(menu);
        ShareActionProvider provider = (ShareActionProvider) menu.findItem(R.id.share).getActionProvider();
        SubMenuBuilder apps = (SubMenuBuilder) menu.addSubMenu("apps");
        provider.onPrepareSubMenu(apps);
        assertEquals("Mail", apps.getItem(0).getTitle().toString());

        // Choosing item 0 sends the current entry to the chosen component: its link as EXTRA_TEXT
        // and its title as EXTRA_SUBJECT.
        apps.performIdentifierAction(0, 0);
        Intent shared = TestSupport.nextStartedActivity();
        assertEquals("com.example.mail.Compose", shared.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(server.base + "/2", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Middle", shared.getStringExtra(Intent.EXTRA_SUBJECT));

        // Position 0 is No link. With no link to share, choosing the same target after preparing
        // the submenu again starts nothing.
        reader.pager.setCurrentItem(0);
        TestSupport.idle();
        provider.onPrepareSubMenu(apps);
        apps.performIdentifierAction(0, 0);
        assertNull(TestSupport.nextStartedActivity());
    }
}
