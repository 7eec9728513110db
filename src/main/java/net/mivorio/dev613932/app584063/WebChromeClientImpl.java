package net.mivorio.dev613932.app584063;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Keeps the progress shown until the page has fully loaded and answers geolocation requests with
 * the activity's geolocationEnabled.
 */
final class WebChromeClientImpl extends WebChromeClient {
    final Website370875 activity;

    WebChromeClientImpl(Website370875 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Progress below 100 shows the indicator, and 100 hides it.
        activity.progressVisible = newProgress < 100;
        if (activity.progressVisible)
            activity.showProgress();
        else
            activity.hideProgress();
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Passing false means the answer is not retained, so each origin's request is asked and
        // answered again every time.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
