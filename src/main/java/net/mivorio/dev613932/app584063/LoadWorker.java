/*
 * Drains the IconLoader queue from the front until it is empty. For each icon missing from the
 * cache, it loads the icon from the TypedArray, stores it and posts a DrawableDelivery; for an
 * icon already cached, it posts a DrawableFetchTask.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** Works off the IconLoader's queue and delivers the drawables on the handler's thread. */
final class LoadWorker implements Runnable {
	final IconLoader loader;

	private LoadWorker(IconLoader icon) {
		super();
		loader = icon;
	}

	LoadWorker(IconLoader icon, byte unused) {
		this(icon);
	}

	public final void run() {
		// Synchronizing on the worker keeps two run calls on this worker from draining the queue
		// at the same time.
		synchronized (this) {
			LoadRequest request = null;
			while (loader.queue.size() > 0) {
				request = (LoadRequest) loader.queue.remove(0);
				if (request != null) {
					if (!loader.cache.contains(request.iconIndex)
							|| (loader.cache.get(request.iconIndex) == null)) {
						Context context = null;
						TypedArray iconsArray = null;
						if (loader.contextRef != null) {
							context = (Context) loader.contextRef.get();
						}
						if (loader.iconsRef != null) {
							iconsArray = (TypedArray) loader.iconsRef.get();
						}
						/*
						 * The TypedArray is only weakly held; obtain it again
						 * if it was collected.
						 */
						if ((iconsArray == null) && (context != null)) {
							loader.reloadIcons(context.getResources());
							if (loader.iconsRef != null) {
								iconsArray = (TypedArray) loader.iconsRef.get();
							}
						}
						if ((context != null) && (iconsArray != null)) {
							if (request != null
									&& ((request.iconIndex >= 0) && (request.iconIndex) < 0x00FFFFFF && request.iconIndex < iconsArray.length())) {
								try {
									Drawable toLoad = iconsArray.getDrawable(request.iconIndex);
									if (toLoad != null) {
										loader.cache.put(request.iconIndex,	toLoad);
										// The callback gets the drawable just loaded rather than
										// one read back from the cache.
										loader.handler.post(new DrawableDelivery(this, request, toLoad));
									}
								} catch (Resources.NotFoundException e) {
								}
							}
						}
					} else {
						/* Already cached: deliver it from the cache. */
						loader.handler.post(new DrawableFetchTask(this, request));
					}
				}
			}
		}
	}
}
