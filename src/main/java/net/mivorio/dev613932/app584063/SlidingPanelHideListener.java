package net.mivorio.dev613932.app584063;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener that sets visibility to GONE when the animation completes.
 */
final class SlidingPanelHideListener implements Animation.AnimationListener {
    /**
     * Hides the whole panel once its closing animation ends.
     */
    final SlidingPanel panel;

    SlidingPanelHideListener(SlidingPanel panel) {
        this.panel = panel;
    }

    /**
     * Sets the panel's visibility to GONE when the animation completes.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Uses GONE rather than INVISIBLE, so the panel gives its layout space back after sliding
        // out.
        this.panel.setVisibility(View.GONE);
    }

    /**
     * Do nothing.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
        // Intentionally empty
    }

    /**
     * Do nothing.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        // Intentionally empty
    }
}
