/*
 * newInstance packs the title, link, content, date and style into the argument bundle.
 * onCreateView reads them back, so a recreated fragment rebuilds its page from those arguments
 * alone. The content is wrapped in an HTML page whose style block holds the settings, and it is
 * loaded with the entry's link as its base URL. showProgress and hideProgress toggle the progress
 * view.
 */
package net.mivorio.dev613932.app584063;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * One page of the reader: the entry's title, relative date and content, with progress while the
 * content loads.
 */
public final class RSSContentFragment extends Fragment {
    boolean pageLoading = false;
    private View progress;

    static RSSContentFragment newInstance(String title, String link, String content, String date, String contentSettings) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("link", link);
        args.putString("content", content);
        args.putString("date", date);
        args.putString("settings", contentSettings);
        RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The date is shown as the text it arrives with; this fragment does no formatting of it.
        View view = inflater.inflate(R.layout.rss_content_fragment, container, false);
        ((TextView) view.findViewById(R.id.content_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.content_date)).setText(args.getString("date"));
        progress = view.findViewById(R.id.content_progress);
        WebView webView = (WebView) view.findViewById(R.id.content_web_view);
        webView.setWebViewClient(new RSSContentWebViewClient(this, (byte) 0));
        // The settings and the content are placed into the page as markup, so the entry's own HTML
        // tags render.
        String html = "<html><head><style>" + args.getString("settings") + "</style></head><body>"
                + args.getString("content") + "</body></html>";
        // Using the link as the base URL lets relative addresses in the content resolve against
        // the entry's page.
        webView.loadDataWithBaseURL(args.getString("link"), html, "text/html", "utf-8", null);
        return view;
    }

    final void showProgress() {
        // progress is null until onCreateView has run, so earlier calls do nothing.
        if (progress != null)
            progress.setVisibility(View.VISIBLE);
    }

    final void hideProgress() {
        // Like showProgress, this does nothing before the view exists.
        if (progress != null)
            progress.setVisibility(View.GONE);
    }
}
