package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageViewTouchBase driven by touch: a double tap zooms in steps and back, a pinch scales, a drag
 * pans, a fling glides.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    float scaleFactor = 1f;
    /** 1 while double taps zoom in, -1 once the next one zooms back out. */
    int doubleTapDirection = 1;
    boolean hasScaled = false;
    final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The detector's factor is the change since the last step, as OnScaleListener expects.
        final OnScaleListener scaleListener = new ScaleGestureListener(this, (byte) 0);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The listener's result goes back to the detector. True resets its baseline, so
                // the next factor is measured from this step.
                return scaleListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }
        });
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
        setLongClickable(true);
    }

    /** Hook for a long press that became a long click; nothing else listens yet. */
    static void notifyLongPress() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event. The gesture detector is skipped while a pinch is
        // running, so a pinch does not also pan or fling.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress())
            gestureDetector.onTouchEvent(event);
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }

    /** Doubles the scale up to maxZoom, then goes back to 1. */
    final float nextDoubleTapScale(float scale, float maxZoom) {
        if (doubleTapDirection == 1 && scale < maxZoom) {
            // With maxZoom 3, taps go from scale 1 to 2, then to 3 (capped, and direction turns to
            // -1), then back to 1.
            float next = Math.min(scale * 2, maxZoom);
            if (next >= maxZoom)
                doubleTapDirection = -1;
            return next;
        }
        doubleTapDirection = 1;
        return 1f;
    }

    /** Zooms to scale about (x, y) over durationMs. */
    final void animateZoomTo(float scale, float x, float y, int durationMs) {
        float start = getScale();
        // The last argument is the scale change per millisecond. From 1 to 2 over 200 ms gives
        // 0.005. durationMs must not be 0.
        handler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), start, (scale - start) / durationMs, x, y));
    }

    /** Glides by (dx, dy) and settles centred. */
    final void flingBy(float dx, float dy) {
        handler.post(new AnimatedScroller(this, System.currentTimeMillis(), dx, dy));
    }
}
