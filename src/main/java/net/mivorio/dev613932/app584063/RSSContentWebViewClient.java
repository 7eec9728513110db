/*
 * Drives a content fragment's web view. Page start and finish toggle the fragment's pageLoading
 * flag and its progress indicator, and every URL load is intercepted. Dial, mail, map and store
 * schemes go to system intents, and tapped links go to UrlLauncher. Anything else, or any launch
 * that throws, is loaded in the web view itself.
 */
package net.mivorio.dev613932.app584063;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RSSContentWebViewClient extends WebViewClient
{
	final RSSContentFragment fragment;

    private RSSContentWebViewClient(RSSContentFragment paramRSSContentFragment)
    {
        this.fragment = paramRSSContentFragment;
    }

    /**
     * The byte parameter only selects this package-visible constructor; its value is ignored.
     */
    RSSContentWebViewClient(RSSContentFragment paramRSSContentFragment, byte unused)
    {
        this(paramRSSContentFragment);
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString)
    {
        this.fragment.pageLoading = false;
        this.fragment.hideProgress();
    }

    @Override
    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
    {
        this.fragment.pageLoading = true;
        this.fragment.showProgress();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String url)
    {
        // tel: links open the dialer without placing a call; if starting it throws, the web view
        // tries to load the URL instead.
        if (url.startsWith("tel:"))
            try
            {
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                this.fragment.startActivity(intent1);
            }
            catch (Exception localException4)
            {
                paramWebView.loadUrl(url);
            }
        else if ((url.startsWith("mailto:")) || (url.startsWith("geo:")) || (url.startsWith("market://"))){
            try
            {
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.fragment.startActivity(intent2);
            }catch (Exception localException3){
                paramWebView.loadUrl(url);
            }
        }else{
            WebView.HitTestResult hitTestResult = paramWebView.getHitTestResult();
            // only links the user actually tapped leave the web view
            if ((hitTestResult != null) && (hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE))
            {
                try
                {
                    // Asset URLs always stay in the web view; other tapped links go to
                    // UrlLauncher.
                    if (!URLUtil.isAssetUrl(url))
                        try
                        {
                            UrlLauncher.openUrl(paramWebView.getContext(), url);
                        }
                        catch (ActivityNotFoundException localActivityNotFoundException)
                        {
                            paramWebView.loadUrl(url);
                        }
                    else
                        paramWebView.loadUrl(url);
                }
                catch (Exception localException2)
                {
                    // Any other failure inside the launch path also falls back to loading the URL
                    // in place.
                    paramWebView.loadUrl(url);
                }
            }
            else
            {
                paramWebView.loadUrl(url);
            }
        }
        // Returning true tells WebView this client handled every URL, including those it reloads
        // itself with loadUrl.
        return true;
    }
}
