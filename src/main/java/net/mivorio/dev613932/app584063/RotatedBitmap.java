/*
 * Holds a bitmap, a rotation in degrees, and the size of the box that contains the bitmap once
 * rotated. That size is computed by mapping the bitmap's rectangle through a rotation about its
 * centre.
 */
package net.mivorio.dev613932.app584063;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap
{

    public RotatedBitmap()
    {
        rotation = 0;
        setBitmap(null);
    }

    final void updateDimensions()
    {
        Matrix matrix = new Matrix();
        matrix.preTranslate(-width / 2, -height / 2);
        matrix.postRotate(rotation);
        matrix.postTranslate(width / 2, width / 2);
        RectF rectf = new RectF(0.0F, 0.0F, width, height);
        matrix.mapRect(rectf);
        // For example, 200x100 at 90 degrees gives 100x200, and at 0 degrees the sizes are
        // unchanged. Changing rotation needs another call here to refresh these values.
        rotatedWidth = (int)rectf.width();
        rotatedHeight = (int)rectf.height();
    }

    public final void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
        // A null bitmap leaves the previous sizes as they were.
        if(this.bitmap != null)
        {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            updateDimensions();
        }
    }

    Bitmap bitmap;
    int height;
    int rotatedHeight;
    int rotatedWidth;
    int rotation;
    int width;
}
