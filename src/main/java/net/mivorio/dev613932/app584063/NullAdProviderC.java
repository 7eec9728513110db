/*
 * AdBanner that shows nothing. The layout id is 0, bindView refuses every view, isReady is always
 * false, and show leaves the layout alone and returns false.
 */
package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdProviderC extends AdBanner {
	public NullAdProviderC() {
	};

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean bindView(Activity activity, View adLayout) {
		return false;
	}

	@Override
	protected final boolean isReady() {
		return false;
	}
	
	@Override
	public final boolean show(Activity activity, ViewGroup adLayout, AnimationDirection direction) {
		return false;
	}
}
