package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands an address to whichever app views it.
 */
final class UrlLauncher {

    /**
     * Throws ActivityNotFoundException when no app can open the address.
     */
    static void openUrl(Context context, String url) throws ActivityNotFoundException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an activity has no task to start in, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK or it throws.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
