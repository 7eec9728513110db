/*
 * Click listener that, on each tap of its view, hands the URL fixed at construction to openUrl of
 * the About52968 object it holds.
 */
package net.mivorio.dev613932.app584063;

import android.view.View;

final class AboutClickListener
    implements android.view.View.OnClickListener
{

    AboutClickListener(About52968 aboutactivity, String s)
    {
        about = aboutactivity;
        url = s;
    }

    @Override
    public final void onClick(View view)
    {
        about.openUrl(url);
    }

    final About52968 about;
    final String url;
}
