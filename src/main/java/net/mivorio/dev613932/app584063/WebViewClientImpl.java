package net.mivorio.dev613932.app584063;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows progress while a page loads and hands tel:, mailto:, geo: and market: links to other apps.
 */
final class WebViewClientImpl extends WebViewClient {
    final Website370875 activity;

    WebViewClientImpl(Website370875 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // This keeps progressVisible in step with WebChromeClientImpl, which sets it too.
        activity.progressVisible = true;
        activity.showProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.progressVisible = false;
        activity.hideProgress();
    }

    /** Other addresses stay in the web view, and so does a link that no app takes. */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        String action;
        // ACTION_DIAL opens the dialer with the number filled in instead of placing the call.
        if (url.startsWith("tel:"))
            action = Intent.ACTION_DIAL;
        else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://"))
            action = Intent.ACTION_VIEW;
        else
            return false;
        try {
            ActivityLauncher.startIntent(activity, new Intent(action, Uri.parse(url)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
