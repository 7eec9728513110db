/*
 * Click handler that passes its fixed URL to the given About52968's openUrl each time the view it
 * is set on is clicked.
 */
package net.mivorio.dev613932.app584063;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
    final About52968 about;
    final String url;

    LinkClickListener(About52968 about, String url){
        this.about = about;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        about.openUrl(url);
    }
}
