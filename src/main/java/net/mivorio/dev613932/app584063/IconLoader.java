package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads the activity icons from a TypedArray on a worker thread and caches
 * them.
 */
public final class IconLoader {
	/* Semi-private. */ final DrawableCache cache;
	/* Semi-private. */ final ArrayList queue;
	/* Semi-private. */ final Handler handler = new Handler();
	/* Semi-private. */ final LoadWorker worker = new LoadWorker(this, (byte) 0);
	/* Semi-private. For direct access by LoadWorker. */ WeakReference contextRef = null;
	/* Semi-private. */ WeakReference iconsRef = null;
	private int iconsResId = 0;
	/* Semi-private. */ Thread loaderThread = new Thread(worker);

	/**
	 * The worker and its thread are created here but not started.
	 */
	IconLoader(DrawableCache c, Context ctx) {
		cache = c;
		queue = new ArrayList();
		iconsResId = R.array.activity_000_icons;
		contextRef = new WeakReference(ctx);
		Resources resources = ctx.getResources();
		if (resources != null) {
			iconsRef = new WeakReference(
					resources.obtainTypedArray(R.array.activity_000_icons));
		}
	}

	/**
	 * Recycles the icons TypedArray, if it is still referenced.
	 */
	public final void recycleIcons() {
		if (iconsRef != null) {
			TypedArray typedArray = (TypedArray) iconsRef.get();
			if (typedArray != null) {
				typedArray.recycle();
			}
		}
	}

	/**
	 * Recycles the current TypedArray and obtains it again from the given
	 * resources.
	 */
	public final void reloadIcons(Resources resources) {
		this.recycleIcons();
		if (resources != null) {
			iconsRef = new WeakReference(
					resources.obtainTypedArray(iconsResId));
		}
	}
}
