package net.mivorio.dev613932.app584063;

import android.graphics.drawable.Drawable;

/** A simple callback interface that receives a loaded drawable. */
public interface DrawableCallback {
	void onDrawableLoaded(Drawable d);
}
