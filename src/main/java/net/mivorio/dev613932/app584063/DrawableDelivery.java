/*
 * LoadWorker posts this to the loader's handler so that a request's callback receives a freshly
 * loaded drawable on the handler's thread; a request with no callback is skipped.
 */
package net.mivorio.dev613932.app584063;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
	final LoadWorker loader;
	final LoadRequest request;
	final Drawable drawable;
	
	DrawableDelivery(LoadWorker worker, LoadRequest req, Drawable d) {
		super();
		loader = worker;
		request = req;
		drawable = d;
	}
	
	public final void run() {
		if (request.callback != null) {
			request.callback.onDrawableLoaded(drawable);
		}
	}
}
