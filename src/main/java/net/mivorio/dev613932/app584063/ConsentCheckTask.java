/*
 * The lookup runs in doInBackground on a worker thread. The result reaches callback.onValue in
 * onPostExecute on the main thread, so the callback may update views. The task has to be started
 * with execute.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Finds the device's country in the background: the SIM's, else the network's, else the default
 * locale's, and hands it to the callback.
 */
final class ConsentCheckTask extends AsyncTask<Void, Void, String> {
    final Context context;
    final StringCallback callback;

    ConsentCheckTask(Context context, StringCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final String doInBackground(Void... params) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service skips both telephony lookups and goes straight to the
        // locale.
        String country = telephony == null ? null : telephony.getSimCountryIso();
        if ((country == null || country.equals("")) && telephony != null)
            country = telephony.getNetworkCountryIso();
        // The locale's country can itself be empty, so the callback may receive "".
        if (country == null || country.equals(""))
            country = Locale.getDefault().getCountry();
        return country;
    }

    @Override
    protected final void onPostExecute(String country) {
        callback.onValue(country);
    }
}
