/*
 * An AdBanner that supplies a fixed layout and reports itself as always ready. Binding attaches a
 * click listener to the layout's adView child so that a tap opens url. bindView remembers the
 * activity it bound to, and onActivityStart forgets it when that same activity starts again.
 */
package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.view.View;

/**
 * Static image banner that opens a URL when tapped.
 */
public final class StaticBanner extends AdBanner {
	
	final String url;
	private final int layoutId; 
	private Activity activity;

    /**
     * Constructor.
     * @param url destination when tapped.
     */
    public StaticBanner(String url) {
        super();
        layoutId = R.layout.static_ad_mivorio;
        this.url = url;
		this.activity = null;
	}
	
	/** {@inheritDoc} */
	@Override
	protected final void onActivityStart(Activity activity) {
		// Compares by identity, so only the exact activity bound earlier clears the field.
		if (activity != null && this.activity != null && activity == this.activity) {
			this.activity = null;
		}
	}
	
	/** {@inheritDoc} */
	@Override
	protected final int getLayoutId() {
		return this.layoutId;
	}
	
	/** {@inheritDoc} */
	@Override
	protected final boolean bindView(Activity activity, View view) {
		boolean success = false;
		
		this.activity = activity;
		
		View adView = view.findViewById(R.id.adView);
		// Binding fails, and no listener is attached, when the inflated layout lacks the adView
		// id. The activity is still recorded in that case.
		if (adView != null) {
			adView.setOnClickListener(new UrlClickListener2(this));
			adView.setVisibility(View.VISIBLE);
			success = true;
		}
		
		return success;
	}
	
	/** {@inheritDoc} */
	@Override
	protected final boolean isReady() {
		return true;
	}
}
