/*
 * Gives each thread its own empty pattern-to-SimpleDateFormat map, wrapped in a SoftReference, for
 * DateFormatCache.
 */
package net.mivorio.dev613932.app584063;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

final class SoftMapThreadLocal extends ThreadLocal {
  @Override protected final Object initialValue() {
    return new SoftReference<Map<String, java.text.SimpleDateFormat>>(
        new HashMap<String, java.text.SimpleDateFormat>());
  }
}
