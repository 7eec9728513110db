/*
 * Click listener that passes a fixed URL to About52968.openLink on every click; the screen and the
 * URL are captured at construction.
 */
package net.mivorio.dev613932.app584063;

import android.view.View;

final class LinkClickListener2 implements View.OnClickListener {
	   final About52968 about;
	   final String url;
	    
	    LinkClickListener2(About52968 me, String loc) {
	      super();
	      about = me;
	      url = loc;
	    }

	    /**
	     * Open the link
	     */
	    @Override
	    public final void onClick(View v) {
	      about.openLink(url);
	    }
	}
