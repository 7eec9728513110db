package net.mivorio.dev613932.app584063;

import android.content.Context;

/**
 * Interface implemented by classes providing a list of activity class names.
 */
public interface ClassNamesProvider {
  /**
   * Get the list of activity class names
   * @param context Context, used to get resources
   * @return the list of activity class names
   */
  public String[] getClassNamesArray(Context context);
}
