/*
 * Callback interface that receives a single View through onView.
 */
package net.mivorio.dev613932.app584063;

import android.view.View;

public interface ViewCallback {
  void onView(View view);
}
