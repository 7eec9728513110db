/*
 * onCreate queries the entries of the feed named by the FEED_URL extra and gives that cursor to
 * RSSContentPagerAdapter, and the pager opens at the POSITION extra. The share item's provider
 * reads the row under the current page, and every page change rebuilds its intent, so the cursor
 * is moved to the pager's index before each read. The cursor stays open until onDestroy closes it.
 */
package net.mivorio.dev613932.app584063;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The entry reader: pages through the section's entries, in the list's order, opened at the
 * tapped one, and shares the shown entry.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity implements ShareCondition {
    /** The style sheet that each page's content is shown with. */
    String contentSettings;
    ViewPager pager;
    private Cursor cursor;
    private ShareActionProvider shareProvider;

    /** The entry's content, else its description. */
    static String getEntryContent(Cursor cursor) {
        // The cursor must already be on the wanted row. Content that is null or "" falls back to
        // the description, which may itself be null.
        String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        if (content == null || content.equals(""))
            content = cursor.getString(cursor.getColumnIndexOrThrow("description"));
        return content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_content);
        contentSettings = getString(R.string.rss_content_style);
        // This one cursor is used both by the adapter and by the link and share code below.
        cursor = RssFeedLoader1.queryEntries(this, getIntent().getStringExtra(RssService.FEED_URL));
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new RSSContentPagerAdapter(this, this, getSupportFragmentManager(), cursor));
        // Without a POSITION extra the reader opens at the first entry.
        pager.setCurrentItem(getIntent().getIntExtra(RssFeedLoader1.POSITION, 0));
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateShareIntent();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The cursor is closed only here, so it stays open for the activity's whole life.
        cursor.close();
        super.onDestroy();
    }

    /** The shown entry's link, or "" when it has none. */
    private String currentLink() {
        String link = null;
        // Moving to the pager's index ties the link to the page that is shown. An index past the
        // last row leaves the link null, which gives "".
        if (cursor.moveToPosition(pager.getCurrentItem()))
            link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
        return link == null ? "" : link;
    }

    @Override
    public boolean canShare() {
        // ShareActionProvider holds this activity as its shareCondition, and an entry with no link
        // answers false.
        return !currentLink().equals("");
    }

    private void updateShareIntent() {
        // Page changes that come before onCreateOptionsMenu has built the provider stop here.
        if (shareProvider == null || !cursor.moveToPosition(pager.getCurrentItem()))
            return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, cursor.getString(cursor.getColumnIndexOrThrow("title")));
        intent.putExtra(Intent.EXTRA_TEXT, currentLink());
        shareProvider.setShareIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem share = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.share);
        share.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        shareProvider = new ShareActionProvider(this);
        shareProvider.shareCondition = this;
        share.setActionProvider(shareProvider);
        // The intent is filled here because the first page was selected before any provider
        // existed.
        updateShareIntent();
        return super.onCreateOptionsMenu(menu);
    }
}
