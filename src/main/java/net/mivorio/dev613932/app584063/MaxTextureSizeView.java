package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * A one-pixel view that reads the canvas's maximum bitmap size into BitmapLoader when it draws,
 * then leaves its parent.
 */
final class MaxTextureSizeView extends View {

    MaxTextureSizeView(Activity activity) {
        super(activity);
        // The one-pixel minimum gives the view a size, so it gets drawn and onDraw runs.
        setMinimumWidth(1);
        setMinimumHeight(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The limits come from a real drawing canvas, which is why they are read here and not
        // earlier.
        BitmapLoader.maxTextureWidth = canvas.getMaximumBitmapWidth();
        BitmapLoader.maxTextureHeight = canvas.getMaximumBitmapHeight();
        // Removal is posted so the view is not taken out of its parent while that parent is still
        // drawing.
        post(new Runnable() {
            @Override
            public void run() {
                if (getParent() instanceof ViewGroup)
                    ((ViewGroup) getParent()).removeView(MaxTextureSizeView.this);
            }
        });
    }
}
