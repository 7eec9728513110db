package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Shows the banner in an activity's layout and passes the activity's lifecycle on to AdManager.
 */
final class AdSession {
    /**
     * One AdManager serves every activity through this static field.
     */
    private static final AdManager manager = new AdManager();

    /** The flag is passed by every caller as true and changes nothing here. */
    static void attachLayout(Activity activity, LinearLayout layout, AnimationDirection direction, boolean flag) {
        AdBanner banner = manager.pickBanner();
        // When no banner is picked, the layout is left untouched.
        if (banner != null)
            banner.show(activity, layout, direction);
    }

    static void started(Activity activity) {
        // Each lifecycle step calls one static AdManager method. The method names do not match the
        // steps, so read the mapping here.
        AdManager.dispatchActivity(activity);
    }

    static void resumed(Activity activity) {
        AdManager.preloadAds();
    }

    static void paused(Activity activity) {
        AdManager.refreshAds();
    }

    static void stopped(Activity activity) {
        AdManager.warmUpAds();
    }

    static void destroyed(Activity activity) {
        AdManager.resetAds();
    }

    static void backPressed(Activity activity) {
        AdManager.onDestroy();
    }
}
