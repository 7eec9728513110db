/*
 * Applies pinch steps to an ImageViewTouch. It multiplies the stored scaleFactor, clamps the
 * result between 0.9 and max zoom, and zooms around the focus point.
 */
package net.mivorio.dev613932.app584063;

final class ScaleGestureListener implements OnScaleListener {
    final ImageViewTouch view;

    private ScaleGestureListener(ImageViewTouch view) {
        this.view = view;
    }

    /**
     * The byte argument is ignored. It only makes this constructor reachable in the package while
     * the one-argument constructor stays private.
     */
    ScaleGestureListener(ImageViewTouch view, byte flag) {
        this(view);
    }

    @Override
    public final boolean onScale(float scale, float offsetX, float offsetY) {
        view.hasScaled = true;

        float newScale = view.scaleFactor * scale;
        // For example, scaleFactor 2.0 times a step of 0.4 gives 0.8, which is raised to 0.9.
        newScale = Math.min(view.getMaxZoom(), Math.max(newScale, 0.9f));

        view.zoomTo(newScale, offsetX, offsetY);
        view.scaleFactor = Math.min(view.getMaxZoom(), Math.max(newScale, 0.9f));

        view.doubleTapDirection = 1;
        view.invalidate();

        return true;
    }
}
