/*
 * A popup AdBanner whose overrides all return constants: layout id 0, and false from bindView,
 * isReady and show. It therefore never binds, never becomes ready and never appears.
 */
package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Popup banner.
 */
public final class PopupAd extends AdBanner {

    /** {@inheritDoc} */
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    protected final boolean bindView(Activity activity, View view) {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    protected final boolean isReady() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean show(Activity activity, ViewGroup container, AnimationDirection direction) {
        return false;
    }
}
