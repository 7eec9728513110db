/*
 * Forwards a click on whatever view it is attached to into About52968.openLink, passing the URL
 * fixed at construction.
 */
package net.mivorio.dev613932.app584063;

import android.view.View;

final class LinkClickListener3 implements View.OnClickListener {
    final String url;
    final About52968 about;

    LinkClickListener3(About52968 about, String url) {
        this.about = about;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        about.openLink(url);
    }
}
