package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewGroup;

/**
 * Decodes resources scaled down so neither side exceeds the requested size or the largest texture
 * size found.
 */
public final class BitmapLoader {
    /**
     * Zero means not yet discovered; calculateInSampleSize then assumes 1024 for that side.
     */
    static int maxTextureWidth = 0;
    static int maxTextureHeight = 0;

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        final int defaultDimension = 1024;

        final int maxWidth = maxTextureWidth > 0 ? maxTextureWidth : defaultDimension;
        final int maxHeight = maxTextureHeight > 0 ? maxTextureHeight: defaultDimension;

        // Requests above the texture limit are clamped first, so a 4000 x 3000 request with a 2048
        // x 2048 limit becomes 2048 x 2048.
        if (reqWidth > maxWidth) {
            reqWidth = maxWidth;
        }

        if (reqHeight > maxHeight) {
            reqHeight = maxHeight;
        }

        // Example: a 3000 x 2000 image with a 1024 x 1024 limit tries 1, 2 and 4, and stops at 4,
        // giving 750 x 500. The result is always a power of two, at least 1.
        if (height > reqHeight || width > reqWidth) {
            // Double the sample size until both sampled dimensions fit within the requested size.
            while ((height / inSampleSize) > reqHeight
                    || (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(Resources res,
                                             int resId,
                                             int reqWidth,
                                             int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this only fills outWidth and outHeight; no pixels are
        // decoded.
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Below API 14 the limit is fixed at 1024 x 1024. Otherwise, while either field is zero, a
     * MaxTextureSizeView is added to the activity's content view.
     */
    public static void ensureMaxTextureSize(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            boolean textureSizeDiscovered = maxTextureWidth > 0 && maxTextureHeight > 0;
            if (!textureSizeDiscovered) {
                /* if the texture size has not been discovered yet then discover it now */
                ViewGroup contentView = (ViewGroup)activity.findViewById(android.R.id.content);
                // Without a content view nothing is added, and decoding keeps the 1024 default.
                if (contentView != null) {
                    contentView.addView(new MaxTextureSizeView(activity));
                }
            }
        } else {
            /* the max texture size can only be queried on API 14+, so fall back to 1024 x 1024 */
            maxTextureWidth = 1024;
            maxTextureHeight = 1024;
        }
    }
}
