package net.mivorio.dev613932.app584063;

/**
 * Receives each step of a pinch: the scale change since the last step and its focal point.
 */
interface OnScaleListener {
    /**
     * A scale of 1 means no change. The result is returned to ScaleGestureDetector.
     */
    boolean onScale(float scale, float x, float y);
}
