package net.mivorio.dev613932.app584063;

import android.graphics.drawable.Drawable;

/** A cache of drawables keyed by index. */
public interface DrawableCache {
	Drawable get(int index);
	void put(int index, Drawable drawable);
	boolean contains(int index);
}
