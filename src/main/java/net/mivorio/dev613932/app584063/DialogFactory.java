package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the licence agreement dialog: Accept stores the acceptance, Decline closes the app.
 */
final class DialogFactory {

    static Dialog create(Activity activity) {
        // Not cancelable, so Back cannot dismiss the dialog; the user must press Accept or
        // Decline.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.eula_title)
                .setMessage(R.string.eula_text)
                .setCancelable(false)
                .setPositiveButton(R.string.eula_accept, new EulaAcceptListener(activity))
                .setNegativeButton(R.string.eula_decline, new FinishOnClickListener(activity))
                .create();
    }
}
