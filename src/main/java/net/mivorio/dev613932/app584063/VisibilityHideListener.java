package net.mivorio.dev613932.app584063;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Sets the visibility of a view once an animation ends. The view is held
 * through a WeakReference.
 */
final class VisibilityHideListener implements Animation.AnimationListener {

	/** The view to set the visibility of. */
	final WeakReference viewRef;
	/**
	 * Always View.GONE, so the view stops taking layout space once it is hidden.
	 */
	final int hiddenVisibility;

	public VisibilityHideListener(View view) {
		// Holding the view weakly means a pending animation does not keep a destroyed view alive.
		this.viewRef = new WeakReference(view);
		this.hiddenVisibility = View.GONE;
	}

	/**
	 * Sets the visibility of the contained view when the animation ends.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// The view may already be collected by the time the animation ends. In that case nothing
		// happens.
		View view = (View) this.viewRef.get();
		if (view != null) {
			view.setVisibility(this.hiddenVisibility);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// This space intentionally left blank.
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// This space intentionally left blank.
	}
}
