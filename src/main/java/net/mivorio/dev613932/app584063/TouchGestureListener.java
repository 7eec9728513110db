/*
 * Turns gestures on an ImageViewTouch into view changes. A double tap animates to the next zoom
 * step, fling and scroll pan the image, and a long press fires only if no pinch has scaled it.
 * Fling and scroll ignore multi-touch events and events during an active pinch.
 */
package net.mivorio.dev613932.app584063;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch view;

    TouchGestureListener(ImageViewTouch view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        final float scale = view.getScale();
        float targetScale = scale;
        targetScale = view.nextDoubleTapScale(targetScale, view.getMaxZoom());
        // Clamps to the same 0.9 to max-zoom range as ScaleGestureListener. Storing the result in
        // scaleFactor means the next pinch multiplies from it.
        targetScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9f));

        view.scaleFactor = targetScale;
        view.animateZoomTo(view.scaleFactor, e.getX(), e.getY(), 200);
        view.invalidate();

        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
        if (view.scaleDetector.isInProgress()) return false;

        // Velocity is divided by 3, so 1500 px/s on an axis passes 500 to flingBy.
        view.flingBy(velocityX / 3, velocityY / 3);
        view.invalidate();

        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // ScaleGestureListener sets hasScaled on every pinch step, so a long press after a pinch
        // neither performs a long click nor notifies.
        if (!view.hasScaled) {
            view.performLongClick();
            ImageViewTouch.notifyLongPress();
        }
    }


    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The first event can be null when its down event was not seen, so both events are checked
        // before their pointer counts are read.
        if (e1 == null || e2 == null) return false;
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
        if (view.scaleDetector.isInProgress()) return false;

        // At exactly scale 1 the scroll is left unconsumed, so an unzoomed image is not dragged.
        if (view.getScale() == 1f) return false;

        view.scrollBy(-distanceX, -distanceY);
        view.invalidate();

        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // If the view's click handling reports true, the tap is consumed and the superclass is not
        // asked.
        if (view.performClick()) return true;

        return super.onSingleTapConfirmed(e);
    }

}
