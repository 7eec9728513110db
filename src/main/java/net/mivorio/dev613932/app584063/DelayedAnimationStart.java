package net.mivorio.dev613932.app584063;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * A simple way to use a Handler to do a ViewAnimation after a delay.
 * The view reference is a weak reference so the view can be garbage collected.
 */
final class DelayedAnimationStart implements Runnable {
	private final Animation animation;
	private final WeakReference viewRef;
	public DelayedAnimationStart(View v, Animation anim) {
		viewRef = new WeakReference(v);
		animation = anim;
	}
	
	/**
	 * Skips the animation if the view was collected or is GONE by the time the delayed run
	 * happens.
	 */
	public final void run() {
		View view = (View)viewRef.get();
		Animation anim = animation;
		if(view != null && anim != null && view.getVisibility() != View.GONE)
			view.startAnimation(anim);
	}
}
