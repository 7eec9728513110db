/*
 * Starts the launcher activity named in the manifest through Robolectric's full lifecycle, then
 * idles the main looper so posted work such as the startup dialog runs. It prints the loaded page,
 * the navigation section titles with the selected one marked, any showing dialog, and whether the
 * banner view exists. It then asserts that the page is the configured content address, that there
 * are two sections, that a dialog is showing and that the banner is present.
 */
package net.mivorio.dev613932.app584063;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would: the manifest's launcher activity, created and shown. It prints
 * what the screen shows; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsWebsiteSectionsAndLicenceDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Runs work posted during creation, so dialogs and loads it queued have happened before
        // the screen is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        StringBuilder screen = new StringBuilder("Started " + type.getSimpleName() + "\n");
        WebView webView = ((Website370875) activity).webView;
        String page = shadowOf(webView).getLastLoadedUrl();
        screen.append("Page: ").append(page).append('\n');
        screen.append("Action bar sections:");
        // A separate adapter used only to render each section's row and read its title.
        StyledListAdapter adapter = new StyledListAdapter(activity);
        for (int i = 0; i < activity.getActionBar().getNavigationItemCount(); i++) {
            ViewGroup row = (ViewGroup) adapter.getView(i, null, null);
            screen.append(' ').append(((TextView) row.findViewById(R.id.dashboard_title)).getText());
            if (i == activity.getActionBar().getSelectedNavigationIndex())
                screen.append(" (selected)");
        }
        screen.append('\n');
        // The print below is skipped when no dialog is showing; the assertion further down
        // requires one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
            screen.append("Dialog: ").append(shadowOf(dialog).getTitle()).append(" - ").append(shadowOf(dialog).getMessage()).append('\n');
        // The banner counts as shown when a view with its id is anywhere in the activity's layout.
        boolean banner = activity.findViewById(R.id.adView) != null;
        screen.append("Banner: ").append(banner ? "shown below the page" : "none").append('\n');
        System.out.print(screen);

        assertEquals(context.getString(R.string.Website370875_webview_content), page);
        assertEquals(2, activity.getActionBar().getNavigationItemCount());
        assertTrue(dialog.isShowing());
        assertTrue(banner);
    }
}
