package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * Shows the licence agreement (dialog 0) until it is accepted, then the launch notice when needed.
 */
final class StartupHelper {

    @SuppressWarnings("deprecation")
    static void start(Activity activity) {
        // A missing accepted_eula flag counts as not accepted, so dialog 0 shows on every start
        // until it is set.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("accepted_eula", false))
            LaunchNotice.showIfNeeded(activity);
        else
            activity.showDialog(0);
    }
}
