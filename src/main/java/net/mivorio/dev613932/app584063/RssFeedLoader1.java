/*
 * Lists one feed's stored entries, newest first, from the content provider through
 * RSSEntryCursorAdapter, and fetches the feed with RssService when asked or when nothing is
 * stored. The feed address comes from the FEED_URL extra or, failing that, a string resource, and
 * selects the channel through CHANNEL_ENTRIES. load re-queries each time: it builds the adapter
 * once and then swaps cursors, and the service's ResultReceiver callback ends the refresh spinner.
 * The navigation position is read in onCreate and reapplied in onStart; tapping a row opens the
 * reader with the feed address and row position.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The RSS news section: the feed's stored entries, newest first, in a pull-to-refresh list.
 */
public class RssFeedLoader1 extends SherlockActivity implements AdapterView.OnItemClickListener {
    /**
     * Intent extra that carries the tapped row's position to the reader.
     */
    static final String POSITION = "net.mivorio.dev613932.app584063.POSITION";
    /** The entries of the channel whose address is the one selection argument. */
    static final String CHANNEL_ENTRIES = "channel_id IN (SELECT _id FROM rssfeed_channel WHERE link=?)";
    /**
     * One instance shared by every activity of this class.
     */
    private static ResourceResolver helper = new ResourceResolver();

    /**
     * Stays -1 until onCreate reads the stored position.
     */
    int navPosition = -1;
    String feedUrl;
    PullToRefreshListView pullToRefresh;
    private RSSEntryCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_feed_loader);
        navPosition = ActionBarHelper.readNavPosition(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.configure(actionBar, false, helper.resolve(this, "list"));
            ActionBarHelper.applyNavPosition(this, actionBar, navPosition);
        }
        // The FEED_URL extra overrides the app's default feed address.
        feedUrl = getIntent().getStringExtra(RssService.FEED_URL);
        if (feedUrl == null)
            feedUrl = getString(R.string.rss_feed_url);
        pullToRefresh = (PullToRefreshListView) findViewById(R.id.feed_list);
        pullToRefresh.setOnRefreshListener(new FeedLoaderDoneA(this));
        pullToRefresh.getRefreshableView().setEmptyView(findViewById(R.id.feed_empty));
        pullToRefresh.getRefreshableView().setOnItemClickListener(this);
        // A first load without refresh, so the network is used only when nothing is stored yet.
        load(false);
    }

    static Cursor queryEntries(Context context, String feedUrl) {
        // The feed address is the one argument of CHANNEL_ENTRIES, so entries of other channels
        // are left out; pubdate DESC puts the newest first.
        return context.getContentResolver().query(EntryColumns.ENTRIES_URI, null, CHANNEL_ENTRIES, new String[] {feedUrl}, "pubdate DESC");
    }

    /** Shows the stored entries, and fetches the feed when asked to or when none are stored. */
    final void load(boolean refresh) {
        Cursor cursor = queryEntries(this, feedUrl);
        ListView listView = pullToRefresh.getRefreshableView();
        // The adapter is made once; later loads only hand it the new cursor.
        if (adapter == null) {
            adapter = new RSSEntryCursorAdapter(this, cursor, listView, R.layout.rss_entry_row, (byte) 0);
            listView.setAdapter(adapter);
        } else {
            adapter.changeCursor(cursor);
        }
        // On a first launch with nothing stored, the cursor is empty, so the feed is fetched even
        // though refresh is false.
        if (refresh || cursor.getCount() == 0) {
            pullToRefresh.setRefreshing();
            Intent intent = new Intent(this, RssService.class);
            intent.putExtra(RssService.FEED_URL, feedUrl);
            // The Handler is made on the thread calling load, so onReceiveResult runs there and
            // may touch the list view.
            intent.putExtra(RssService.RECEIVER, new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    // The service sends its result after a failed fetch as well, so the spinner
                    // stops either way.
                    pullToRefresh.onRefreshComplete();
                }
            });
            startService(intent);
        }
    }

    /** Opens the reader at the tapped entry. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, RSSClassicContentActivity.class);
        intent.putExtra(RssService.FEED_URL, feedUrl);
        intent.putExtra(POSITION, position);
        ActivityLauncher.startIntent(this, intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActionBarHelper.restoreNavPosition(getSupportActionBar(), navPosition);
    }

    @Override
    protected void onDestroy() {
        // Handing the adapter a null cursor lets go of the one it holds before the activity is
        // gone.
        if (adapter != null)
            adapter.changeCursor(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBarHelper.inflateExtraMenu(getSupportMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The extra items are tried first; anything they do not handle falls through to the
        // superclass.
        return ActionBarHelper.handleExtraItem(this, item) || super.onOptionsItemSelected(item);
    }
}
