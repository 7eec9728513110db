/*
 * Binds entry rows from a cursor to list items. Each item shows an HTML-rendered title, a summary
 * hidden when empty or equal to the title, a relative date, and optionally a thumbnail. Thumbnails
 * come from a shared static cache of soft references keyed by entry URI. On a miss, a
 * ThumbnailLoadTask is started and stored as the image view's tag, so a recycled view ignores
 * stale results. newView builds a ViewHolder2 for each item, bindView fills it, and
 * onContentChanged reads it to keep the same top entry in view after the cursor reloads.
 */
package net.mivorio.dev613932.app584063;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class RSSEntryCursorAdapter extends CursorAdapter
{
	/**
	 * Shared by all adapters and by PlaceholderImageGetter, so images inside HTML titles render as
	 * this color drawable instead of being fetched.
	 */
	protected static ColorDrawable placeholderDrawable = new ColorDrawable(0);
	/**
	 * Maps an entry URI string to a SoftReference to its bitmap. It is static and concurrent, so
	 * it outlives any one adapter; ThumbnailLoadTask writes it and bindView reads it. The 15 is
	 * only the initial capacity.
	 */
	protected static final ConcurrentHashMap bitmapCache = new ConcurrentHashMap(
			15);
	static Html.ImageGetter imageGetter = new PlaceholderImageGetter();
	protected Context context;
	protected final LayoutInflater inflater;
	/**
	 * Inflated for every item; if it lacks the title, description or date id, the matching holder
	 * field stays null and bindView skips that view.
	 */
	protected int layoutResId;
	/**
	 * Column indexes are resolved once in the constructor, so any cursor used later must have the
	 * same columns at the same positions.
	 */
	protected int idColumn;
	protected int titleColumn;
	protected int summaryColumn;
	protected int linkColumn;
	protected int contentColumn;
	protected int pubdateColumn;
	protected int thumbColumn;
	protected int mediaLinkColumn;
	/**
	 * When true, media_link is preferred over thumb as the image link for rows that have one.
	 */
	protected boolean useMediaLink;
	protected boolean showThumbnails;
	protected int titleViewId;
	protected int descriptionViewId;
	protected int dateViewId;
	protected int thumbViewId;
	/**
	 * Both must be non-zero for newView to resize the thumbnail and its selector; if either is
	 * zero, the layout's own size is kept.
	 */
	protected int thumbWidth;
	protected int thumbHeight;
	protected int thumbGravity;
	/**
	 * Used only by onContentChanged to restore the scroll position; if null, that step is skipped.
	 */
	protected ListView listView;
	/**
	 * Set when the list has a header view, so list positions run one ahead of cursor rows.
	 */
	protected boolean hasHeader;
	protected boolean hideDate;

    /**
     * Creates an adapter without thumbnails. getColumnIndexOrThrow makes construction fail if the
     * cursor lacks any of the eight entry columns. The true flag registers for content changes,
     * which leads to onContentChanged.
     */
    public RSSEntryCursorAdapter(Context paramContext, Cursor paramCursor, ListView paramListView, int paramInt)
    {
        super(paramContext, paramCursor, true);
        this.useMediaLink = false;
        this.showThumbnails = false;
        this.thumbWidth = 0;
        this.thumbHeight = 0;
        this.thumbGravity = Gravity.CENTER;
        this.context = paramContext;
        this.inflater = LayoutInflater.from(paramContext);
        this.layoutResId = paramInt;
        this.idColumn = paramCursor.getColumnIndexOrThrow("_id");
        this.titleColumn = paramCursor.getColumnIndexOrThrow("title");
        this.summaryColumn = paramCursor.getColumnIndexOrThrow("summary");
        this.linkColumn = paramCursor.getColumnIndexOrThrow("link");
        this.contentColumn = paramCursor.getColumnIndexOrThrow("content");
        this.pubdateColumn = paramCursor.getColumnIndexOrThrow("pubdate");
        this.thumbColumn = paramCursor.getColumnIndexOrThrow("thumb");
        this.mediaLinkColumn = paramCursor.getColumnIndexOrThrow("media_link");
        this.titleViewId = R.id.entry_title;
        this.descriptionViewId = R.id.entry_description;
        this.dateViewId = R.id.entry_date;
        this.listView = paramListView;
        this.hasHeader = false;
        this.hideDate = false;
    }

    /**
     * Same as the first constructor, but also turns thumbnails on and binds them to the thumbnail
     * view id; the byte argument only distinguishes the signature.
     */
    public RSSEntryCursorAdapter(Context paramContext, Cursor paramCursor, ListView paramListView, int paramInt, byte ignored)
    {
        super(paramContext, paramCursor, true);
        this.useMediaLink = false;
        this.showThumbnails = false;
        this.thumbWidth = 0;
        this.thumbHeight = 0;
        this.thumbGravity = Gravity.CENTER;
        this.context = paramContext;
        this.inflater = LayoutInflater.from(paramContext);
        this.layoutResId = paramInt;
        this.idColumn = paramCursor.getColumnIndexOrThrow("_id");
        this.titleColumn = paramCursor.getColumnIndexOrThrow("title");
        this.summaryColumn = paramCursor.getColumnIndexOrThrow("summary");
        this.linkColumn = paramCursor.getColumnIndexOrThrow("link");
        this.contentColumn = paramCursor.getColumnIndexOrThrow("content");
        this.pubdateColumn = paramCursor.getColumnIndexOrThrow("pubdate");
        this.thumbColumn = paramCursor.getColumnIndexOrThrow("thumb");
        this.mediaLinkColumn = paramCursor.getColumnIndexOrThrow("media_link");
        this.titleViewId = R.id.entry_title;
        this.descriptionViewId = R.id.entry_description;
        this.dateViewId = R.id.entry_date;
        this.thumbViewId = R.id.thumbnail;
        this.showThumbnails = true;
        this.listView = paramListView;
        this.hasHeader = false;
        this.hideDate = false;
    }

    /**
     * Fills an item's holder from the current row; a view with no holder tag is left unchanged.
     */
    @Override
    public final void bindView(View paramView, Context paramContext, Cursor paramCursor)
    {
        if ((paramView != null) && (paramCursor != null))
        {
            ViewHolder2 localViewHolder2 = (ViewHolder2)paramView.getTag();
            if (localViewHolder2 != null)
            {
                // The row id is stored so onContentChanged can tell which entry sits at the top of
                // the list.
                localViewHolder2.entryId = paramCursor.getInt(this.idColumn);
                if ((this.showThumbnails) && (localViewHolder2.thumbView != null))
                {
                    ImageView localImageView = localViewHolder2.thumbView;
                    if ((localImageView != null) && (paramCursor != null)){
                        // Clearing the tag first detaches the view from any load started for an
                        // earlier row, so that task's result is dropped in onPostExecute.
                        localImageView.setTag(null);
                        try{
                            // The cache key and the load source are the same entries URI with the
                            // row id appended; for example, id 42 gives the entries URI followed
                            // by /42.
                            Uri localUri = ContentUris.withAppendedId(EntryColumns.ENTRIES_URI, paramCursor.getInt(this.idColumn));
                            if (localUri != null){
                                String cacheKey = localUri.toString();
                                SoftReference localSoftReference = (SoftReference)bitmapCache
                                        .get(cacheKey);
                                Bitmap localBitmap = null;
                                if (localSoftReference != null)
                                {
                                    localBitmap = (Bitmap)localSoftReference
                                            .get();
                                    // The soft reference was cleared under memory pressure, so the
                                    // stale entry is removed and the thumbnail is loaded again
                                    // below.
                                    if (localBitmap == null)
                                    {
                                        bitmapCache.remove(cacheKey);
                                        localBitmap = null;
                                    }
                                }
                                if (localBitmap != null){
                                    localImageView.setImageBitmap(localBitmap);
                                    localImageView.setTag(null);
                                }else{
                                    String imageUrl;
                                    // use the media link when enabled and present, else the thumbnail link
                                    if ((!this.useMediaLink) || ((imageUrl = paramCursor.getString(this.mediaLinkColumn)) == null) || (imageUrl.equals(""))){
                                        imageUrl = paramCursor.getString(this.thumbColumn);
                                    }
                                    // With neither link present, the default feed icon is shown
                                    // and no load starts.
                                    if ((imageUrl == null) || (imageUrl.equals(""))){
                                        localImageView.setImageResource(R.drawable.rss_feed_default);
                                    }else{
                                        // The old bitmap is cleared so a recycled view does not
                                        // show another row's image while loading.
                                        localImageView.setImageBitmap(null);
                                        // The task is stored as the tag so that only the most
                                        // recent load for this view may set its image.
                                        ThumbnailLoadTask localThumbnailLoadTask = new ThumbnailLoadTask(
                                                this, localImageView);
                                        localImageView
                                                .setTag(localThumbnailLoadTask);
                                        // The task reads the image through the entry URI from the
                                        // content resolver, not from imageUrl; imageUrl only
                                        // decides whether a load starts.
                                        localThumbnailLoadTask
                                                .execute(new Uri[]
                                                {
                                                        localUri
                                                });
                                    }
                                }
                            }
                        }catch (Exception localException){
                        }
                    }
                }
                if (localViewHolder2.titleView != null){
                    String title = paramCursor.getString(this.titleColumn);
                    if (title != null) {
                        // Titles are parsed as HTML with images replaced by the placeholder, so
                        // markup and entities turn into styled text.
                        localViewHolder2.titleView.setText(Html.fromHtml(title, imageGetter, null));
                    } else {
                        localViewHolder2.titleView.setText("");
                    }
                }
                if (localViewHolder2.summaryView != null)
                {
                    String summary = paramCursor.getString(this.summaryColumn);
                    if (summary != null)
                    {
                        // A summary that repeats the title or is empty is hidden; otherwise
                        // leading whitespace is stripped, e.g. "\n  Text" shows as "Text".
                        if ((!summary.equals(paramCursor.getString(this.titleColumn))) && (!summary.equals(""))){
                            localViewHolder2.summaryView.setText(summary.replaceAll("^\\s+", ""));
                            // Visibility is restored because a recycled view may have been hidden
                            // for an earlier row.
                            if (localViewHolder2.summaryView.getVisibility() != View.VISIBLE) {
                                localViewHolder2.summaryView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            localViewHolder2.summaryView.setVisibility(View.GONE);
                        }
                    } else {
                        localViewHolder2.summaryView.setVisibility(View.GONE);
                    }
                }
                if (localViewHolder2.dateView != null)  {
                    String pubdate = paramCursor.getString(this.pubdateColumn);
                    if ((pubdate == null) || (pubdate.equals("")))   {
                        localViewHolder2.dateView.setText("");
                    } else {
                        Date date  = FeedDateUtils.parse(pubdate);
                        Date now = new Date();
                        // Only a parsed date makes the view visible; an unparseable one just
                        // blanks the text.
                        if (date != null)
                        {
                            localViewHolder2.dateView.setText(FeedDateUtils.formatRelative(date, now));
                            localViewHolder2.dateView.setVisibility(View.VISIBLE);
                        }else{
                            localViewHolder2.dateView.setText("");
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the item layout and caches its child views in a ViewHolder2 tag, so bindView avoids
     * repeated lookups.
     */
    @Override
    public final View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup)
    {
        View localView = this.inflater.inflate(this.layoutResId,
                paramViewGroup, false);
        if (localView != null){
            ViewHolder2 localViewHolder2 = new ViewHolder2();
            localViewHolder2.titleView = ((TextView)localView
                    .findViewById(this.titleViewId));
            localViewHolder2.summaryView = ((TextView)localView
                    .findViewById(this.descriptionViewId));
            localViewHolder2.dateView = ((TextView)localView
                    .findViewById(this.dateViewId));
            if (this.hideDate){
                if (localViewHolder2.dateView != null) {
                    localViewHolder2.dateView.setVisibility(View.GONE);
                }
                // Nulling the holder field keeps bindView from ever writing a date when hideDate
                // is set.
                localViewHolder2.dateView = null;
            }
            if (this.showThumbnails) {
                localViewHolder2.thumbView = ((ImageView)localView
                        .findViewById(this.thumbViewId));
            }else {
                localViewHolder2.thumbView = null;
            }
            // The thumbnail and its selector overlay get the same fixed, centered size, which
            // assumes both sit in a FrameLayout.
            if ((this.thumbWidth != 0) && (this.thumbHeight != 0) && (localViewHolder2.thumbView != null))
            {
                localViewHolder2.thumbView
                        .setLayoutParams(new FrameLayout.LayoutParams(
                                this.thumbWidth, this.thumbHeight, Gravity.CENTER));
                ImageView localImageView = (ImageView)localView
                        .findViewById(R.id.thumbnail_selector);
                if (localImageView != null) {
                    localImageView
                            .setLayoutParams(new FrameLayout.LayoutParams(
                                    this.thumbWidth, this.thumbHeight, Gravity.CENTER));
                }
            }
            localView.setTag(localViewHolder2);
        }

        return localView;
    }

    @Override
    protected final void onContentChanged()
    {
        // remember the entry shown at the top so the list can keep its position after a reload
        int firstVisiblePosition;
        int topEntryId;
        if (listView != null){
            firstVisiblePosition = listView.getFirstVisiblePosition();
            // With a header, list position 1 is cursor row 0, so one is subtracted; when the
            // header itself is on top the result is -1 and restoring is skipped.
            if (this.hasHeader) {
                firstVisiblePosition--;
            }
            if (firstVisiblePosition >= 0){
                // Child 0 is the first visible item, and its holder carries the top entry's id.
                View localView1 = this.listView.getChildAt(0);
                if (localView1 != null){
                    ViewHolder2 localViewHolder2 = (ViewHolder2) localView1.getTag();
                    if (localViewHolder2 != null){
                        topEntryId = localViewHolder2.entryId;
                    }else{
                        topEntryId = -1;
                    }
                }else{
                    topEntryId = -1;
                }
            }else{
                topEntryId = -1;
            }
        }else{
            topEntryId = -1;
            firstVisiblePosition = 0;
        }
        // The superclass requeries the cursor here, which may insert, remove or reorder rows.
        super.onContentChanged();
        if ((topEntryId != -1) && (this.listView != null))
        {
            Cursor localCursor = getCursor();
            // The new cursor is scanned from the start until the saved id is found; if the entry
            // is gone, the list stays where it is.
            if ((localCursor != null) && (!localCursor.isClosed()) && (localCursor.moveToFirst())){
                int row = 0;
                int j;
                do{
                    j = localCursor.getInt(this.idColumn);
                    // Once the saved entry is found at a new row, the list shifts by the
                    // difference and keeps the top child's pixel offset.
                    if (j == topEntryId){
                        if (row != firstVisiblePosition){
                            // Example: with a header, the entry was at row 3 (first visible
                            // position 4) and moves to row 5, so the selection becomes 4 + (5 - 3)
                            // = 6 with the same top offset.
                            j = this.listView.getFirstVisiblePosition() + (row - firstVisiblePosition);
                            int top = 0;
                            View localView2 = this.listView.getChildAt(0);
                            if (localView2 != null) {
                                top = localView2.getTop();
                            }

                            this.listView.setSelectionFromTop(j, top);
                        }

                        break;
                    }

                    row++;
                }
                while (localCursor.moveToNext());
            }
        }
    }

}
