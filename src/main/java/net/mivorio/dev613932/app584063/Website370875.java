package net.mivorio.dev613932.app584063;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website370875 extends SherlockActivity {
    /**
     * Shared by all instances; it resolves the "list" value handed to the action bar setup in
     * onCreate.
     */
    private static ResourceResolver helper = new ResourceResolver();

    WebView webView;
    /**
     * -1 means no position yet; onCreate fills it from ActionBarHelper and onStart reapplies it.
     */
    int navPosition = -1;
    private int pendingPosition = -1;
    boolean started = false;
    /**
     * Checked when the options menu is built, so a spinner requested before the menu exists still
     * appears.
     */
    boolean progressVisible = false;
    /**
     * Null until the options menu is inflated; until then showProgress and hideProgress do
     * nothing.
     */
    private MenuItem refreshItem;
    /**
     * Read only in onCreate, so it must be set before then to take effect.
     */
    boolean geolocationEnabled = false;
    /**
     * One flag drives four settings in onCreate: built-in zoom controls, zoom support, overview
     * mode and wide viewport.
     */
    private boolean zoomEnabled = true;

    @Override
    public void onBackPressed() {
        // AdSession hears about back before the superclass handles it, which may finish the
        // activity.
        AdSession.backPressed(this);
        super.onBackPressed();
    }

    @SuppressWarnings("deprecation")
    private void invokeWebViewMethod(String methodName){
        if (webView == null)
            return;
        try {
            Method method = WebView.class.getMethod(methodName);
            method.invoke(webView);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    /** Called when the activity is first created. */
    @SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website370875);

        // The -1 sentinel means nothing is set yet, so the stored position is read.
        if (navPosition == -1){
			navPosition = ActionBarHelper.readNavPosition(this);
        }
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null){
            ActionBarHelper.configure(actionBar, false, helper.resolve(this, "list"));
            ActionBarHelper.applyNavPosition(this, actionBar, navPosition);
        }
        // The cookie sync manager must exist before onPause and onResume call getInstance on it.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new WebChromeClientImpl(this, (byte) 0));

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebViewClientImpl(this, (byte) 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Database files go under the app's data directory, such as
        // /data/data/<package>/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        //Only available on 2.2+
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        webView.setDownloadListener(new DownloadListenerImpl(this));

        // getStringExtra may return null, so the check below covers both null and empty.
        String nextPage= "";
        Intent data = getIntent();
        if (data != null){
            nextPage = data.getStringExtra("net.mivorio.dev613932.app584063.NAVIGATION_PAGE");
        }

        if (nextPage != null && !nextPage.equals("")) {
            String url = "file:///android_asset/Website370875" + nextPage;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            //Restore the web view state
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website370875_webview_content));
        }

        // The ad area is attached to contentLayout with no animation before startup work runs.
        AdSession.attachLayout(this, (LinearLayout) findViewById(R.id.contentLayout), AnimationDirection.NONE, true);
        StartupHelper.start(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // Dialog id 0 is built by DialogFactory; every other id goes to the superclass.
                return DialogFactory.create(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateExtraMenu(inflater, menu);
        // Kept so the spinner can later replace the refresh item's view.
        refreshItem = menu.findItem(R.id.refresh);
        if (progressVisible)
            showProgress();
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        AdSession.destroyed(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and only falls through to the activity when no
        // earlier page remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
          webView.goBack();
  	      return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh is always reported as handled; other items try the extra-menu helper, then the
        // superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null)
                    webView.reload();
                break;
            default:
                if (!ActionBarHelper.handleExtraItem(this, item))
                    result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Ads pause first, then the superclass, the WebView and cookie sync; onResume runs the
        // same steps in reverse order.
        AdSession.paused(this);
        super.onPause();

        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();

        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        AdSession.resumed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The WebView state is saved beside the superclass's, and onCreate restores it when no page
        // extra is given.
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdSession.started(this);
        ActionBar actionBar = getSupportActionBar();
        // The stored navigation position is reapplied each time the activity becomes visible.
        ActionBarHelper.restoreNavPosition(actionBar, navPosition);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdSession.stopped(this);
    }

    protected final void showProgress() {
        // The indeterminate progress layout takes the refresh item's place.
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideProgress() {
        // A null action view returns the item to its normal appearance.
        if (refreshItem != null)
            refreshItem.setActionView(null);
    }
}
