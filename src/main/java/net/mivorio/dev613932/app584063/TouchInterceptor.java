package net.mivorio.dev613932.app584063;

import android.view.MotionEvent;

/**
 * Base class for receiving touch events.
 */
public abstract class TouchInterceptor {
	/**
	 * Receives intercepted touches. It is stored here for subclasses.
	 */
	InterceptListener listener;
	
	/**
	 * When this returns false, onTouch is not expected to see events.
	 */
	public abstract boolean isInterceptEnabled();
	public abstract boolean onTouch(MotionEvent event);

}
