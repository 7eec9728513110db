/*
 * Loads one entry thumbnail off the main thread through the adapter's content resolver and caches
 * it in the adapter's shared bitmap cache. It then sets the image on the view if that view still
 * belongs to this task. The view is held weakly, so a pending load does not keep a discarded view
 * alive.
 */
package net.mivorio.dev613932.app584063;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

final class ThumbnailLoadTask extends AsyncTask {
	final RSSEntryCursorAdapter adapter;
    private final WeakReference imageViewRef;
    private Uri uri;

    public ThumbnailLoadTask(RSSEntryCursorAdapter paramRSSEntryCursorAdapter, ImageView paramImageView)      {
        this.adapter = paramRSSEntryCursorAdapter;
        this.imageViewRef = new WeakReference(paramImageView);
    }

    private Bitmap loadBitmap(Uri... paramVarArgs) {
        // Only the first URI is used; it is kept in a field so onPostExecute can build the same
        // cache key that bindView uses.
        this.uri = paramVarArgs[0];
        Bitmap localBitmap = null;
        try {
            InputStream inputStream = this.adapter.context.getContentResolver().openInputStream(this.uri);
            BufferedInputStream localBufferedInputStream = new BufferedInputStream(inputStream, 4096);
            // decodeStream returns null for undecodable data, and any exception, such as a missing
            // image, also yields null.
            localBitmap = BitmapFactory.decodeStream(localBufferedInputStream);
            localBufferedInputStream.close();
            inputStream.close();
        }catch (Exception localException){
        }
        return localBitmap;
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject){
        return loadBitmap((Uri[])paramArrayOfObject);
    }

    @Override
    protected final void onPostExecute(Object paramObject){
        Bitmap localBitmap = (Bitmap)paramObject;
        // Failed loads are not cached, so the next bind tries again.
        if (localBitmap != null) {
            RSSEntryCursorAdapter.bitmapCache.put(this.uri.toString(), new SoftReference(localBitmap));
        }
        if (this.imageViewRef != null) {
            ImageView localImageView = (ImageView)this.imageViewRef.get();
            // only update the view if it is still waiting for this task
            if ((localImageView != null) && (this == (ThumbnailLoadTask)localImageView.getTag())){
                if (localBitmap != null){
                    localImageView.setImageBitmap(localBitmap);
                }else{
                    localImageView.setImageResource(R.drawable.rss_feed_default);
                }
                // Clearing the tag marks the view as no longer waiting for a load.
                localImageView.setTag(null);
            }
        }
    }
}
