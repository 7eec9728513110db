/*
 * Extends AdBanner with constant overrides. Binding, the readiness check and show all answer
 * false, and the layout id is 0, so nothing here ever displays.
 */
package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NativeAd extends AdBanner {
    @Override
    protected final boolean bindView(Activity activity, View view) {
        return false;
    }

    @Override
    protected final boolean isReady() {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup, AnimationDirection animationDirection) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }


}
