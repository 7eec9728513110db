/*
 * Animates a pan of an ImageViewTouchBase over a fixed 500 ms by reposting itself on the view's
 * handler. Each run computes the Easing value for the elapsed time and pans only by the change
 * since the previous run, so all the steps add up to the full offset.
 */
package net.mivorio.dev613932.app584063;

import android.graphics.RectF;

final class AnimatedScroller implements Runnable {
    final ImageViewTouchBase view;

    final float duration;
    final long startTime;
    final float targetX;
    final float targetY;
    float lastX;
    float lastY;

    AnimatedScroller(ImageViewTouchBase base, long time, float totalX, float totalY) {
        view = base;
        duration = 500;
        startTime = time;
        targetX = totalX;
        targetY = totalY;
        lastX = 0;
        lastY = 0;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        // Clamping to duration makes the last run use exactly 500 ms, so the final offset is
        // reached. startTime must come from System.currentTimeMillis to match. After that run, any
        // nonzero center offset is scrolled away.
        float currentMs = Math.min(duration, now - startTime);
        float newX = Easing.easeOutCubic(currentMs, targetX, duration);
        float newY = Easing.easeOutCubic(currentMs, targetY, duration);
        view.panBy(newX - lastX, newY - lastY);
        lastX= newX;
        lastY = newY;
        if (currentMs < duration) {
            view.handler.post(this);
        } else {
            RectF centerRect = view.getCenterOffset();
            if (centerRect.left != 0 || centerRect.top != 0) {
                view.scrollBy(centerRect.left, centerRect.top);
            }
        }
    }
}
