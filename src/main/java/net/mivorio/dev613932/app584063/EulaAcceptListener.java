/*
 * Dialog button handler that stores EULA acceptance in the background, dismisses the dialog, and
 * then runs the launch-notice check for the activity.
 */
package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.content.DialogInterface;

final class EulaAcceptListener implements DialogInterface.OnClickListener {
  final Activity activity;

  EulaAcceptListener(Activity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    new SetEulaAcceptedTask(activity).execute();
    dialog.dismiss();
    LaunchNotice.showIfNeeded(activity);
  }
}
