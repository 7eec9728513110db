/*
 * Background task that sets accepted_eula to true in the default shared preferences. It uses
 * commit on the worker thread, so the write blocks there and not on the caller.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

final class SetEulaAcceptedTask extends AsyncTask<Void, Void, Void> {
  final Context context;

  SetEulaAcceptedTask(Context context) {
    this.context = context;
  }

  @Override protected final Void doInBackground(Void... params) {
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = settings.edit();
    editor.putBoolean("accepted_eula", true).commit();
    return null;
  }
}
