package net.mivorio.dev613932.app584063;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The About screen: the app's about text, a web link and an e-mail link.
 */
public class About52968 extends SherlockActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        // The web link opens the about_web_url string exactly as it is stored.
        findViewById(R.id.about_web_link).setOnClickListener(new LinkClickListener(this, getString(R.string.about_web_url)));
        // The "mailto:" prefix turns the bare address into a URI that a mail app can take.
        findViewById(R.id.about_email_link).setOnClickListener(new LinkClickListener2(this, "mailto:" + getString(R.string.about_email)));
    }

    /** Hands the address to another app, or says that none could open it. */
    final void openUrl(String url) {
        try {
            UrlLauncher.openUrl(this, url);
        } catch (ActivityNotFoundException e) {
            // The address is the format argument of failed_to_open_url, so the message can show
            // which one failed.
            Toast.makeText(this, getString(R.string.failed_to_open_url, url), Toast.LENGTH_SHORT).show();
        }
    }

    final void openLink(String url) {
        openUrl(url);
    }
}
