/*
 * Dialog button handler that cancels the dialog and then finishes the activity it was built with.
 */
package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
  final Activity activity;

  FinishOnClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    activity.finish();
  }
}
