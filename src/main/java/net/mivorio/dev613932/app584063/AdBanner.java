/*
 * Defines the shared display path for ad banners: subclasses supply a layout id, a readiness check
 * and view binding, and show inflates and attaches the banner. show inflates the layout only when
 * isReady returns true, then binds it and adds it to the given group. On a small screen with
 * direction DOWN or UP, show schedules a 500 ms slide off-screen 20 seconds later, and
 * VisibilityHideListener then handles the view. AdManager.pickBanner sets host and ready before
 * handing the banner out.
 */
package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

/**
 * Base class of the banners of the advertising network providers.
 */
public abstract class AdBanner {
	
	AdHost host;
	boolean ready = false;
	private boolean shown = false;

	/**
	 * Empty by default; subclasses may override it to react when an activity starts.
	 */
	protected void onActivityStart(Activity activity) {
	}
	protected abstract int getLayoutId();
	protected abstract boolean isReady();
	protected abstract boolean bindView(Activity activity, View viewToBind);

	
	/**
	 * Inflates the banner layout into the view group. If
	 * DisplayUtils.isSmallScreen holds, the banner slides out in the given
	 * direction after 20 seconds.
	 */
	public boolean show(Activity activity, ViewGroup viewGroup,
			AnimationDirection animate) {
		boolean success = false;
		// show returns false and changes nothing if the activity or the group is null, or if no
		// child was inflated.
		if (activity != null && viewGroup != null) {
			View child = null;
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			int layoutId = getLayoutId();
			
			if (isReady() && layoutInflater != null) {
				child = layoutInflater.inflate(layoutId, null);
				// The child is added whatever bindView returns.
				if (child != null)
					bindView(activity, child);
			}
			if (child != null) {
				viewGroup.addView(child);
				success = true;
				// animate must not be null, since switching on a null enum throws.
				switch (animate) {
				case DOWN:
					if (DisplayUtils.isSmallScreen(activity)) {
						Handler handler = new Handler();
						// The offsets are relative to the view's own size: y goes from 0 to 1.0,
						// so the view moves down by its full height.
						Animation slideOut =
						new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 1.0f);
						slideOut.setDuration(500);
						Interpolator interpolator = new AccelerateInterpolator(
								1.0f);
						slideOut.setInterpolator(interpolator);
						slideOut
								.setAnimationListener(new VisibilityHideListener(
										child));
						// The runnable holds the view weakly and skips the animation if the view
						// was collected or is GONE by then; 20000 ms is 20 seconds.
						handler.postDelayed(
								new DelayedAnimationStart(child, slideOut), 20000);
					}
					break;
				case UP:
					if (DisplayUtils.isSmallScreen(activity)) { 
						Handler handler = new Handler();
						// Same as DOWN, but the end y of -1.0 moves the view up by its full
						// height.
						Animation slideOut =
						new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, -1.0f);
						slideOut.setDuration(500);
						Interpolator interpolator = new AccelerateInterpolator(
								1.0f);
						slideOut.setInterpolator(interpolator);
						slideOut
								.setAnimationListener(new VisibilityHideListener(
										child));
						handler.postDelayed(
								new DelayedAnimationStart(child, slideOut), 20000);
					}
					break;
				default:
					break;
				}
			}
		} 
		return success;
	}
}
