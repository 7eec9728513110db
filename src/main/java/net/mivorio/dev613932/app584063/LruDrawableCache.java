/*
 * Implements DrawableCache on a Picasso LruCache keyed by the index as a decimal string, storing
 * bitmaps rather than drawables. put turns any drawable into a bitmap and stores it. get wraps the
 * stored bitmap in a new BitmapDrawable using the resources of a weakly held context, and contains
 * only checks for a stored bitmap. So contains can be true while get returns null after the
 * context is collected, which LoadWorker treats as a miss.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
	private final LruCache memoryCache;
	private WeakReference contextRef = null;
	
	public LruDrawableCache(Context context) {
		super();
		memoryCache = new LruCache(context);
		contextRef = new WeakReference(context);
	}
	/**
	 * Returns the cached bitmap as a drawable tied to the current app
	 * resources.
	 * 
	 * If no Resources available, return nothing.
	 */
	@Override
	public Drawable get(int index) {
		Drawable drawable = null;
		// Key example: index 12 is stored and looked up as "12".
		Bitmap bitmap = (Bitmap) memoryCache.get(Integer.toString(index));
		if (bitmap != null) {
			Context context = null;
			Resources resources = null;
			if (contextRef != null) {
				context = (Context) contextRef.get();
				if (context != null) {
					resources = context.getResources();
				}
			}
			if (resources != null) {
				// Each get builds a new BitmapDrawable, so callers never share one drawable's
				// bounds or other state.
				drawable = new BitmapDrawable(resources, bitmap);
			}
		}
		return drawable;
	}

	@Override
	public void put(int index, Drawable drawable) {
		/*
		 * Draw bitmap into a canvas
		 */
		Bitmap bitmap = null;
		// A null drawable fails this test and then throws at getIntrinsicWidth, so callers must
		// pass a non-null drawable.
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			bitmap = bitmapDrawable.getBitmap();
		} else {
			// Drawables without an intrinsic size, such as a ColorDrawable, report -1; clamping to
			// 1 keeps createBitmap from throwing on a size of zero or less.
			int width = drawable.getIntrinsicWidth();
			if (width <= 0) {
				width = 1;
			}
			int height = drawable.getIntrinsicHeight();
			if (height <= 0) {
				height = 1;
			}
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			/*
			 * Cover every pixel in the bitmap
			 */
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		if (bitmap != null) {
			memoryCache.set(Integer.toString(index), bitmap);
		}
		return;
	}

	@Override
	public boolean contains(int index) {
		return memoryCache.get(Integer.toString(index)) != null;
	}
}
