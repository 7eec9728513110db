/*
 * Animates a zoom on an ImageViewTouchBase by reposting itself to the view's handler. Each run
 * zooms around a fixed focal point to a scale that grows linearly with elapsed time.
 */
package net.mivorio.dev613932.app584063;

final class ZoomAnimation implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float startScale;
    final float scaleDelta;
    final float focalX;
    final float focalY;

    ZoomAnimation(ImageViewTouchBase base, float dur, long time, float start, float delta, float focus1, float focus2) {
        view = base;
        duration = dur;
        startTime = time;
        startScale = start;
        scaleDelta = delta;
        focalX = focus1;
        focalY = focus2;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        // Clamping elapsed time makes the last run land exactly on the end scale. For example, 1.0
        // + 0.002 × 200 gives 1.4.
        float currentMs = Math.min(duration, now - startTime);
        // scaleDelta is the scale change per millisecond
        float target = startScale + (scaleDelta * currentMs);
        view.zoomTo(target, focalX, focalY);
        if (currentMs < duration) {
            view.handler.post(this);
        }
    }
}
