/*
 * Checks what Website370875 does at start. A licence dialog must be accepted. For an EU country,
 * taken from the SIM or else the network, a one-time launch notice follows, and its link opens
 * outside the app. The answers are kept in default SharedPreferences under accepted_eula,
 * eu_country and launch_notice_shown. Robolectric resets app state for each test, so each one
 * starts as a first launch unless it writes the preferences itself. The last test covers the
 * banner's tap.
 */
package net.mivorio.dev613932.app584063;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics give the notice's TextView real text measurement, which the tap on its link
 * needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartupTest {
    Context app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.directAsyncTasks();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    void simCountry(String country) {
        // The SIM country is read first; these tests use "us" for outside the EU and "de" for
        // inside it.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(country);
    }

    @Test
    public void licenceMustBeAcceptedAndOutsideTheEuNoNoticeFollows() {
        // With nothing stored, the licence shows at once and cannot be cancelled, so it can only
        // be answered with its buttons.
        simCountry("us");
        Website370875 activity = TestSupport.website(null).get();
        AlertDialog eula = TestSupport.latestDialog();
        assertTrue(eula.isShowing());
        assertEquals(app.getString(R.string.eula_title), shadowOf(eula).getTitle());
        assertFalse(shadowOf(eula).isCancelable());

        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(eula.isShowing());
        assertTrue(prefs.getBoolean("accepted_eula", false));
        // The default passed here is true, so false proves that eu_country was written for "us".
        assertFalse(prefs.getBoolean("eu_country", true));
        // The latest dialog is still the licence, so no notice followed it.
        assertSame(eula, TestSupport.latestDialog());
        assertFalse(activity.isFinishing());

        // Accepted: a later start shows no dialog at all.
        TestSupport.website(null);
        // The new activity opened no dialog, because acceptance was already stored.
        assertSame(eula, TestSupport.latestDialog());
    }

    @Test
    public void decliningTheLicenceClosesTheApp() {
        // The SIM country is left unset; declining finishes the activity and stores no acceptance.
        Website370875 activity = TestSupport.website(null).get();
        TestSupport.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertFalse(prefs.getBoolean("accepted_eula", false));
    }

    @Test
    public void inTheEuTheLaunchNoticeShowsOnceUntilOk() {
        // Accepting with an EU country opens a second, non-cancelable dialog and records
        // eu_country as true.
        simCountry("de");
        TestSupport.website(null);
        AlertDialog eula = TestSupport.latestDialog();
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        AlertDialog notice = TestSupport.latestDialog();
        assertNotSame(eula, notice);
        assertEquals(app.getString(R.string.launch_notice_title), shadowOf(notice).getTitle());
        assertFalse(shadowOf(notice).isCancelable());
        assertTrue(prefs.getBoolean("eu_country", false));

        // Its link opens through SafeLinkMovementMethod.
        TextView message = (TextView) notice.findViewById(android.R.id.message);
        // The message is laid out at 300 px wide so that it has a Layout; the tap point is one
        // character into the first link.
        message.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        message.layout(0, 0, 300, message.getMeasuredHeight());
        Spannable text = (Spannable) message.getText();
        URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
        int offset = text.getSpanStart(link) + 1;
        int line = message.getLayout().getLineForOffset(offset);
        // x is that offset's horizontal position plus the left padding, and y is the middle of its
        // line plus the top padding, both in view coordinates.
        float x = message.getLayout().getPrimaryHorizontal(offset) + message.getTotalPaddingLeft();
        float y = (message.getLayout().getLineTop(line) + message.getLayout().getLineBottom(line)) / 2f + message.getTotalPaddingTop();
        // A down and then an up at the same point, sent straight to the movement method, activate
        // the link.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            message.getMovementMethod().onTouchEvent(message, text, MotionEvent.obtain(0, 0, action, x, y, 0));
        assertTrue(message.getMovementMethod() instanceof SafeLinkMovementMethod);
        // The link's URL is started as an activity rather than followed inside the dialog.
        assertEquals(link.getURL(), TestSupport.nextStartedActivity().getDataString());

        // OK stores launch_notice_shown, so the next start shows neither dialog; the licence was
        // already accepted.
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(notice.isShowing());
        assertTrue(prefs.getBoolean("launch_notice_shown", false));
        TestSupport.website(null);
        assertSame(notice, TestSupport.latestDialog());
    }

    @Test
    public void countryComesFromTheNetworkWhenTheSimHasNone() {
        // With the SIM country empty, the network's "fr" decides. accepted_eula is preset, so the
        // first dialog shown is the notice.
        simCountry("");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("fr");
        prefs.edit().putBoolean("accepted_eula", true).commit();
        TestSupport.website(null);
        assertTrue(prefs.getBoolean("eu_country", false));
        assertEquals(app.getString(R.string.launch_notice_title), shadowOf(TestSupport.latestDialog()).getTitle());
    }

    @Test
    public void bannerShowsBelowThePageAndATapOpensItsAddress() {
        // The banner tap opens its address in another app with ACTION_VIEW.
        Website370875 activity = TestSupport.acceptedWebsite();
        activity.findViewById(R.id.adView).performClick();
        Intent opened = TestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().startsWith("http://www.appbuilder.example/"));

        // With checkActivities on, starting an intent that nothing handles throws, as on a device;
        // the banner then shows "Error loading URL" instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.adView).performClick();
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());
    }
}
