package net.mivorio.dev613932.app584063;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the associated URL in the default browser.
 */
final class UrlClickListener2 implements View.OnClickListener {
	/**
	 * The URL is read from the banner on each click.
	 */
	final StaticBanner owner;

	UrlClickListener2(StaticBanner owner) {
		this.owner = owner;
	}

	/**
	 * Opens the associated URL in the default browser.
	 */
	@Override
	public void onClick(View view) {
		Context context = view.getContext();
		// With no context or a null URL, a click does nothing.
		if (context != null) {
			String url = owner.url;
			if (url != null) {
				try {
					UrlLauncher.openUrl(context, url);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, "Error loading URL",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
