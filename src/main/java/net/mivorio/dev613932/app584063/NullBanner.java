/*
 * Stands in where no network banner applies: isReady is false and show returns false at once, so
 * no view is added and nothing is scheduled.
 */
package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner that never shows anything.
 */
public final class NullBanner extends AdBanner {
	@Override
	protected final int getLayoutId() {
		return 0;
	}
	@Override
	protected final boolean isReady() {
		return false;
	}
	@Override
	protected final boolean bindView(Activity activity, View view) {
		return false;
	}
	@Override
	public final boolean show(Activity activity, ViewGroup viewGroup, AnimationDirection dir) { return false; }
}
