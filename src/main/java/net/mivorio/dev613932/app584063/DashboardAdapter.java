/*
 * Fills a list of dashboard rows from string arrays of titles and subtitles, with one icon per row
 * loaded through an IconLoader and its cache. getView reuses rows through a ViewHolder tag. It
 * shows a cached icon at once, or queues a LoadRequest carrying the position and an
 * ImageViewTarget and makes sure the loader's background thread is running. The row count is the
 * length of the titles array and subtitles is indexed by the same position, so it must be at least
 * as long. release and updateResources let the owner free or reload the icons.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter used for the app's dashboard.
 */
public class DashboardAdapter extends BaseAdapter {

  private final Context context;

  private final boolean showSubtitle;
  protected final LayoutInflater inflater;

  protected int rowLayoutId;
  protected int titleId;
  protected int subtitleId;
  protected int thumbnailId;

  private int accentColor;
  private TypedArray icons;
  private String[] titles;
  private String[] subtitles;

  private IconLoader imageLoader = null;
  private Bitmap placeholder = null;
  /**
   * Create a new DashboardAdapter with the given context.
   */
  public DashboardAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    rowLayoutId = R.layout.mivorio_dashboard_list_row;
    thumbnailId = R.id.dashboard_thumbnail;
    titleId = R.id.dashboard_title;
    subtitleId = R.id.dashboard_subtitle;
    showSubtitle = true;

    final Resources res = context.getResources();
    // titles, subtitles and the icon loader are set only when the context has resources.
    if ( res != null ) {
      titles = res.getStringArray(R.array.activity_000_titles);
      subtitles = res.getStringArray(R.array.activity_000_subtitles);

      imageLoader = new IconLoader(new LruDrawableCache(context), context);

      int color;
      // A missing color resource falls back to the same fixed RGB value used when there are no
      // resources.
      try {
        color = res.getColor(R.color.secondary_color);
      }
      catch ( Resources.NotFoundException e ) {
        color = Color.rgb(0x00, 0x84, 0xC1);
      }
      accentColor = color;
    }
    else {
      accentColor = Color.rgb(0x00, 0x84, 0xC1);
    }
  }

  /* Releases the icon resources held by this adapter. */
  public final void release() {
    if ( icons != null ) {
      icons.recycle();
    }
    if ( imageLoader != null ) {
      imageLoader.recycleIcons();
    }
  }

  /**
   * Reloads the dashboard icons from the given context's resources.
   *
   * @param context - The activity's current Context
   */
  public final void updateResources(final Context context) {
    if ( context != null ) {
      // Reloading is skipped when there is no context, no loader or no resources.
      if ( imageLoader != null ) {
        final Resources res = context.getResources();
        if ( res != null ) {
          imageLoader.reloadIcons(res);
        }
      }
    }
  }


  @Override
  public boolean hasStableIds() {
    // Ids are stable because getItemId returns the position and the titles array is set only in
    // the constructor.
    return true;
  }


  @Override
  public Object getItem(final int position) {
    // No data object is exposed, so callers work with positions only.
    return null;
  }


  @Override
  public long getItemId(final int position) {
    return position;
  }


  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public View getView(final int position, View view, final ViewGroup parent) {

    final String title, subtitle;

    if (view == null) {
      // Rows are inflated without attaching them to the parent. The holder caches the child views
      // so findViewById runs once per row view, not on every bind.
      view = inflater.inflate(rowLayoutId, parent, false);
      if (view != null) {
        ViewHolder vholder;
        vholder = new ViewHolder();
        vholder.title = (TextView) view.findViewById(titleId);
        vholder.subtitle = (TextView) view.findViewById(subtitleId);
        vholder.thumbnail = (ImageView) view.findViewById(thumbnailId);
        view.setTag(vholder);
      }
    }

    if (view != null) {
      ViewHolder vholder;
      vholder = (ViewHolder) view.getTag();
      if (vholder != null) {
        if ( vholder.thumbnail != null ) {
          ImageViewTarget target = new ImageViewTarget(vholder.thumbnail, position);
          // The position tag marks the thumbnail as waiting for this row's icon. It is cleared
          // below when a cached drawable can be shown at once.
          vholder.thumbnail.setTag(position);
          
          Drawable drawable = null;
          
          // get may still return null after contains, and that null is handled as a miss below.
          if (imageLoader.cache.contains(position))
            drawable = imageLoader.cache.get(position);
          
          if ( drawable == null ) {
            // No cached drawable was found, so queue it for loading in the background
            LoadRequest newRequest = new LoadRequest(imageLoader, (byte) 0);
            newRequest.iconIndex = position;
            newRequest.callback = target;
            imageLoader.queue.add(newRequest);
            // The loader thread starts on the first miss. A terminated thread cannot be restarted,
            // so a new Thread on the same worker replaces it.
            if (imageLoader.loaderThread.getState() == Thread.State.NEW) {
              imageLoader.loaderThread.start();
            }
            else if (imageLoader.loaderThread.getState() == Thread.State.TERMINATED) {
              // A finished thread cannot be restarted, so create a new one.
              imageLoader.loaderThread = new Thread(imageLoader.worker);
              imageLoader.loaderThread.start();
            }
          }
          
          if ( drawable != null ) {
            vholder.thumbnail.setImageDrawable(drawable);
            vholder.thumbnail.setTag(null);
          }
          else {
            // No cached icon yet; clear the image until it is loaded
            vholder.thumbnail.setImageBitmap(null);
          }
        }

        if (vholder.subtitle != null) {
          subtitle = subtitles[position];
          vholder.subtitle.setText(subtitle);
          // Empty subtitles use GONE so they take no space. showSubtitle is always true here, so
          // only emptiness decides.
          if (showSubtitle && !subtitle.equals("")) {
            vholder.subtitle.setVisibility(View.VISIBLE);
          }
          else {
            vholder.subtitle.setVisibility(View.GONE);
          }
        }

        if (vholder.title != null) {
          title = titles[position];
          vholder.title.setText(title);
        }
      }
    }

    return view;
  }

}
