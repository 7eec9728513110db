/*
 * Handles a click on any button of the consent dialog, since the button index is ignored. It
 * starts SetLaunchNoticeShownTask with the stored context, then dismisses the dialog.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.content.DialogInterface;

final class ConsentDialogClickListener implements DialogInterface.OnClickListener {
    final Context context;

    ConsentDialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        new SetLaunchNoticeShownTask(context).execute();
        dialogInterface.dismiss();
    }
}
