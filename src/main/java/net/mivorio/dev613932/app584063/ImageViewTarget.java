package net.mivorio.dev613932.app584063;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Sets a loaded drawable on an ImageView, held by a SoftReference.
 */
public final class ImageViewTarget implements DrawableCallback {
	private final SoftReference viewRef;
	/** This index is checked against the View's tag before the image is set. */
	private final int expectedTag;

	public ImageViewTarget(ImageView view, int index) {
		super();
		viewRef = new SoftReference(view);
		expectedTag = index;
	}

	/**
	 * The ImageView may have been recycled while loading, so the drawable is
	 * only set if the view's tag still holds the expected index.
	 */
	public final void onDrawableLoaded(Drawable d) {
		ImageView view = (ImageView) viewRef.get();
		if (view != null) { // GC has not run yet
			Object tagValue = view.getTag();
			if (tagValue != null) {
				if (tagValue instanceof Integer) {
					int viewIndex = (int) tagValue;
					if (viewIndex == expectedTag) {
						view.setTag(null);
						view.setImageDrawable(d);
					}
				}
			}
		}
	}
}
