/*
 * Click handler that passes its fixed URL to the owner's openUrl when the view is clicked.
 */
package net.mivorio.dev613932.app584063;

import android.view.View;

final class UrlClickListener implements View.OnClickListener {
  final About52968 owner;
  final String url;

  UrlClickListener(About52968 owner, String url) {
    this.owner = owner;
    this.url = url;
  }

  @Override public final void onClick(View v) {
    owner.openUrl(url);
  }
}
