/*
 * Exercises Website370875, the section that shows bundled HTML pages in a WebView. The tests cover
 * which page loads and how its history survives recreation, and the progress view on the refresh
 * item. They also cover back-key handling and how tel:, mailto:, download and geolocation requests
 * are answered. The action bar's section list, the menu and the About52968 screen come last. Most
 * tests go through TestSupport.acceptedWebsite, so the licence dialog is answered first. The
 * WebView's client, chrome client and download listener are taken from its shadow and called
 * directly.
 */
package net.mivorio.dev613932.app584063;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

    @Before
    public void setUp() {
        // Set before any activity starts, so AsyncTasks run inline.
        TestSupport.directAsyncTasks();
    }

    @Test
    public void loadsTheNamedBundledPageAndKeepsTheShownPageAcrossRecreation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Website370875.class);
        intent.putExtra("net.mivorio.dev613932.app584063.NAVIGATION_PAGE", "/contact.html");
        Website370875 named = TestSupport.website(intent).get();
        assertEquals("file:///android_asset/Website370875/contact.html", shadowOf(named.webView).getLastLoadedUrl());

        ActivityController<Website370875> controller = TestSupport.website(null);
        // A pushed history entry stands for a page the user moved to. After recreate, the new
        // WebView's current item must be that page, so the WebView state is carried across the
        // rebuild.
        shadowOf(controller.get().webView).pushEntryToHistory("file:///android_asset/Website370875/second.html");
        controller.recreate();
        WebView restored = controller.get().webView;
        assertEquals("file:///android_asset/Website370875/second.html", restored.copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void showsProgressInPlaceOfRefreshWhileAPageLoadsAndRefreshReloads() {
        Website370875 activity = TestSupport.acceptedWebsite();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem refresh = menu.findItem(R.id.refresh);
        // While a page loads, the refresh item carries an action view and progressVisible is true;
        // onPageFinished clears both.
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, "file:///x", null);
        assertTrue(activity.progressVisible);
        assertNotNull(refresh.getActionView());
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "file:///x");
        assertFalse(activity.progressVisible);
        assertNull(refresh.getActionView());
        // A progress report of 30 alone, with no page-start call, brings the action view back.
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 30);
        assertNotNull(refresh.getActionView());

        // Clicking refresh reloads the WebView exactly once.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
    }

    @Test
    public void backStepsThroughThePageHistoryBeforeLeaving() {
        Website370875 activity = TestSupport.acceptedWebsite();
        // While the WebView can go back, back steps through its history and the activity stays
        // open; with no history left, the same key finishes the activity.
        shadowOf(activity.webView).setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(activity.webView).setCanGoBack(false);
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(Website370875 activity) {
        // Both halves of the key press are sent, as a real press would be, and idle runs whatever
        // the handling posted.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
    }

    @Test
    public void handsPhoneMailAndDownloadLinksToOtherAppsAndAnswersGeolocation() {
        Website370875 activity = TestSupport.acceptedWebsite();
        android.webkit.WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // tel: and mailto: URLs are claimed (true) and passed out, tel: as ACTION_DIAL and mailto:
        // with the URL as data. A plain http URL returns false, so the WebView loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:12345"));
        assertEquals(Intent.ACTION_DIAL, TestSupport.nextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:a@example.com"));
        assertEquals("mailto:a@example.com", TestSupport.nextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://www.example.com/"));

        // A download is not fetched in place; its URL goes out as ACTION_VIEW.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart("http://www.example.com/f.pdf", "", "", "application/pdf", 1);
        Intent download = TestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.example.com/f.pdf", download.getDataString());

        // A one-element array lets the anonymous callback hand its answer back; the prompt's
        // answer must equal the activity's geolocationEnabled setting.
        final boolean[] allowed = {true};
        shadowOf(activity.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://a", new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                allowed[0] = allow;
            }
        });
        assertEquals(activity.geolocationEnabled, allowed[0]);
    }

    @Test
    public void listsTheSectionsAndChoosingAnotherOpensIt() {
        ActivityController<Website370875> controller = TestSupport.website(null);
        Website370875 activity = controller.get();
        // Two sections in list navigation, with this one at 0; choosing 1 starts RssFeedLoader1
        // with FLAG_ACTIVITY_CLEAR_TOP.
        assertEquals(2, activity.getActionBar().getNavigationItemCount());
        assertEquals(0, activity.getActionBar().getSelectedNavigationIndex());

        activity.getActionBar().setSelectedNavigationItem(1);
        TestSupport.idle();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(RssFeedLoader1.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Returning through restart and resume sets the selection back to 0, so coming back from
        // the feed section shows this section selected.
        controller.pause().stop().restart().start().resume();
        assertEquals(0, activity.getActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void menuOpensAboutAndLeavesOtherItems() {
        Website370875 activity = TestSupport.acceptedWebsite();
        // The about item opens About52968.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        assertEquals(About52968.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());

        // handleExtraItem returns false for an id it does not handle, 4242 here, and starts
        // nothing.
        assertFalse(ActionBarHelper.handleExtraItem(activity, new ActionMenuItem(activity, 0, 4242, 0, 0, "other")));
        assertNull(TestSupport.nextStartedActivity());
    }

    @Test
    public void aboutHandsItsLinksOutOrSaysWhenNoAppOpensThem() {
        About52968 about = Robolectric.buildActivity(About52968.class).setup().get();
        // Both About links go out to other apps: the web URL as ACTION_VIEW, and the address as a
        // mailto: URI.
        about.findViewById(R.id.about_web_link).performClick();
        Intent web = TestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(about.getString(R.string.about_web_url), web.getDataString());
        about.findViewById(R.id.about_email_link).performClick();
        assertEquals("mailto:" + about.getString(R.string.about_email), TestSupport.nextStartedActivity().getDataString());

        // With checkActivities on and no app to open the link, the screen shows a
        // failed_to_open_url toast naming the URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.about_web_link).performClick();
        assertEquals(about.getString(R.string.failed_to_open_url, about.getString(R.string.about_web_url)), ShadowToast.getTextOfLatestToast());
    }
}
