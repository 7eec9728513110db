/*
 * Receives the downloads that a web view starts and passes only their address to UrlLauncher. The
 * user agent, disposition, type and length are ignored.
 */
package net.mivorio.dev613932.app584063;

import android.content.ActivityNotFoundException;
import android.webkit.DownloadListener;
import android.widget.Toast;

/**
 * Hands a download to the app that views its address.
 */
final class DownloadListenerImpl implements DownloadListener {
    final Website370875 activity;

    DownloadListenerImpl(Website370875 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            UrlLauncher.openUrl(activity, url);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.failed_to_open_url, url), Toast.LENGTH_SHORT).show();
        }
    }
}
