/*
 * Background task that writes the given eu_country flag to the default shared preferences with a
 * blocking commit on the worker thread. LaunchNotice reads this key to decide whether to show its
 * notice.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

final class SetEuCountryTask extends AsyncTask<Void, Void, Void> {
  final Context context;
  final boolean euCountry;

  SetEuCountryTask(Context context, boolean euCountry) {
    this.context = context;
    this.euCountry = euCountry;
  }

  @Override protected final Void doInBackground(Void... params) {
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = settings.edit();
    editor.putBoolean("eu_country", euCountry).commit();
    return null;
  }
}
