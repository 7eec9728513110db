/*
 * Background task that sets launch_notice_shown in the default shared preferences, and the value
 * is always true. Once the flag is set, LaunchNotice.showIfNeeded skips all further checks.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

final class SetLaunchNoticeShownTask extends AsyncTask<Void, Void, Void> {
  final Context context;
  final boolean shown;

  SetLaunchNoticeShownTask(Context context) {
    this.context = context;
    this.shown = true;
  }

  @Override protected final Void doInBackground(Void... params) {
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = settings.edit();
    editor.putBoolean("launch_notice_shown", shown).commit();
    return null;
  }
}
