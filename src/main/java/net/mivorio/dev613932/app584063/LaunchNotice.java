/*
 * Decides whether to show the launch notice. Nothing happens once launch_notice_shown is set. A
 * stored eu_country flag shows the notice only when true. With no stored flag, a ConsentCheckTask
 * runs with an EuCountryCallback.
 */
package net.mivorio.dev613932.app584063;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.TextView;

public final class LaunchNotice {
  public static void showIfNeeded(Context context) {
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    boolean launchNoticeShown = settings.getBoolean("launch_notice_shown", false);
    if (!launchNoticeShown) {
      settings = PreferenceManager.getDefaultSharedPreferences(context);
      if (settings.contains("eu_country")) {
        if (settings.getBoolean("eu_country", false)) {
          showNotice(context);
        }
      } else {
        new ConsentCheckTask(context, new EuCountryCallback(context)).execute();
      }
    }
  }

  public static void showNotice(Context context) {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(context).setTitle(R.string.launch_notice_title)
            .setMessage(Html.fromHtml(context.getString(R.string.launch_notice_text)))
            .setCancelable(false);
    builder.setIcon(R.drawable.ic_launcher_icon);
    builder.setPositiveButton(android.R.string.ok, new ConsentDialogClickListener(context));
    // builder.show() creates and shows the dialog, so its message view can be looked up
    // afterwards.
    AlertDialog alert = builder.show();
    if (alert != null) {
      TextView msgTxt = (TextView) alert.findViewById(android.R.id.message);
      if (msgTxt != null) {
        String toastFormat = context.getString(R.string.failed_to_open_url);
        SafeLinkMovementMethod.getInstance();
        // The message is HTML, so its links get SafeLinkMovementMethod, which shows a toast built
        // from failed_to_open_url when a link cannot be opened. getInstance must run first because
        // withToastFormat only sets the format and returns the existing instance.
        msgTxt.setMovementMethod(SafeLinkMovementMethod.withToastFormat(toastFormat));
      }
    }
  }
}
