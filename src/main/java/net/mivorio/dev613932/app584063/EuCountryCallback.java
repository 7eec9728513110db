/*
 * Receives a country code, decides whether it is on a fixed list of two-letter codes, and acts on
 * the answer. A match shows the launch notice. Every call, match or not, starts SetEuCountryTask
 * to record the result.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;

import java.util.Locale;

final class EuCountryCallback implements StringCallback {
    final Context context;

    EuCountryCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onValue(String country) {
        boolean isEuCountry = false;
        // A null value or any length other than two skips the check, so isEuCountry stays false,
        // and false is still recorded below.
        if (country != null && country.length() == 2) {
            // Uppercasing with Locale.US keeps the result the same in any device locale, so "de"
            // matches "DE".
            country = country.toUpperCase(Locale.US);
            // Besides the member country codes, the list also accepts UK, GB and EU.
            if ("BE".equals(country) ||
                    "BG".equals(country) ||
                    "CZ".equals(country) ||
                    "DK".equals(country) ||
                    "DE".equals(country) ||
                    "EE".equals(country) ||
                    "IE".equals(country) ||
                    "GR".equals(country) ||
                    "ES".equals(country) ||
                    "FR".equals(country) ||
                    "HR".equals(country) ||
                    "IT".equals(country) ||
                    "CY".equals(country) ||
                    "LV".equals(country) ||
                    "LT".equals(country) ||
                    "LU".equals(country) ||
                    "HU".equals(country) ||
                    "MT".equals(country) ||
                    "NL".equals(country) ||
                    "AT".equals(country) ||
                    "PL".equals(country) ||
                    "PT".equals(country) ||
                    "RO".equals(country) ||
                    "SI".equals(country) ||
                    "SK".equals(country) ||
                    "FI".equals(country) ||
                    "SE".equals(country) ||
                    "UK".equals(country) ||
                    "GB".equals(country) ||
                    "EU".equals(country)) {
                isEuCountry = true;
            }
        }
        if (isEuCountry) {
            LaunchNotice.showNotice(context);
        }
        // Runs even when nothing matched. For example, "fr" shows the notice and stores true,
        // while "US" shows nothing and stores false.
        new SetEuCountryTask(context, isEuCountry).execute();
    }
}
