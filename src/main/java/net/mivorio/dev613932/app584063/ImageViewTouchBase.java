package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that fits its image to the view and then zooms and pans it through a second
 * matrix.
 */
public class ImageViewTouchBase extends ImageView {
    final Handler handler = new Handler();
    private final Matrix baseMatrix = new Matrix();
    /**
     * baseMatrix fits the image, and suppMatrix holds the user's zoom and pan. displayMatrix is
     * the two combined, and it is what the view draws.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private static final float MAX_ZOOM = 3f;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is the scale type that makes the view draw with setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image starts unzoomed and unpanned.
        suppMatrix.reset();
        fitImage();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The view's size may have changed, so the fit is redone. The user's zoom and pan in
        // suppMatrix are kept.
        fitImage();
    }

    /** Scales the image to fit the view, centred. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // With no drawable, or with a zero size on either side, baseMatrix stays the identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            // A 400x200 image in a 200x200 view gets scale min(0.5, 1) = 0.5. That gives a 200x100
            // image, moved down by 50 to be centred.
            float scale = Math.min(getWidth() / width, getHeight() / height);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        displayMatrix.set(baseMatrix);
        // suppMatrix is applied after baseMatrix, so zoom and pan work in view pixels.
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);
    }

    /** The zoom on top of the fitted image; 1 is fitted. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only the x scale is read. zoomTo always scales both axes equally, so it stands for both.
        return values[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /** The image's rectangle in the view. */
    final RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable == null ? 0 : drawable.getIntrinsicWidth(), drawable == null ? 0 : drawable.getIntrinsicHeight());
        displayMatrix.mapRect(rect);
        return rect;
    }

    /**
     * The move (left, top) that centres the image on an axis where it is smaller than the view,
     * and brings an edge back to the view's edge where it is larger.
     */
    final RectF getCenterOffset() {
        RectF rect = getBitmapRect();
        return new RectF(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    private static float offset(float start, float end, int size) {
        // A 100-wide image starting at 20 in a 300-wide view moves by (300-100)/2-20 = 80. A wider
        // image that starts at 10 moves by -10.
        if (end - start <= size)
            return (size - (end - start)) / 2 - start;
        if (start > 0)
            return -start;
        if (end < size)
            return size - end;
        return 0;
    }

    final void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /** Pans, keeping the image within the rules of getCenterOffset. */
    final void scrollBy(float dx, float dy) {
        panBy(dx, dy);
        keepInView();
    }

    private void keepInView() {
        RectF center = getCenterOffset();
        // The matrix is touched again only when an axis actually needs moving.
        if (center.left != 0 || center.top != 0)
            panBy(center.left, center.top);
    }

    /** Zooms to scale, at most getMaxZoom(), about the point (x, y). */
    final void zoomTo(float scale, float x, float y) {
        // delta is relative to the current scale. At scale 2, asking for 3 gives a delta of 1.5.
        float delta = Math.min(scale, getMaxZoom()) / getScale();
        suppMatrix.postScale(delta, delta, x, y);
        applyMatrix();
        keepInView();
    }
}
