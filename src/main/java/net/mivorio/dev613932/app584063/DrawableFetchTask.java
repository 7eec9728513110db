/*
 * LoadWorker posts this when the icon is already cached, and the cache lookup happens only at run
 * time, on the handler's thread.
 */
package net.mivorio.dev613932.app584063;

import android.graphics.drawable.Drawable;

/** Delivers an already cached drawable to the request's callback. */
final class DrawableFetchTask implements Runnable {
	final LoadWorker loader;
	final LoadRequest request;
	
	DrawableFetchTask(LoadWorker worker, LoadRequest req) {
		super();
		loader = worker;
		request = req;
	}
	
	public final void run() {
		if (request.callback != null) {
			// A null result, for example when the cache can reach no resources, means the callback
			// is not called at all.
			Drawable drawable = loader.loader.cache.get(request.iconIndex);
			if (drawable != null) {
				request.callback.onDrawableLoaded(drawable);
			}
		}
	}
}
