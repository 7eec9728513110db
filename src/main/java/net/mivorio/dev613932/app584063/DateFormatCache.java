/*
 * Hands out SimpleDateFormat instances by pattern from a per-thread map held through a
 * SoftReference, so each thread reuses its own formatters and the map can be reclaimed when memory
 * is low. Every format is set to UTC.
 */
package net.mivorio.dev613932.app584063;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {

  private static final ThreadLocal formatCache = new SoftMapThreadLocal();

  public static SimpleDateFormat getFormat(final String pattern, final boolean localeDisplay) {
    final SoftReference<Map<String, java.text.SimpleDateFormat>> ref =
        (SoftReference<Map<String, java.text.SimpleDateFormat>>) formatCache.get();
    //noinspection LawOfDemeter
    Map<String, java.text.SimpleDateFormat> map = ref.get();

    // When the soft reference has been cleared, a new map is built and stored for this thread.
    if ( map == null ) {
      map = new HashMap<String, java.text.SimpleDateFormat>();
      formatCache.set(new SoftReference<Map<String, java.text.SimpleDateFormat>>(map));
    }
    // The key is the pattern alone, so the first call for a pattern fixes its locale for that
    // thread.
    SimpleDateFormat fmt = map.get(pattern);

    if ( fmt == null ) {
      if (localeDisplay) {
        fmt = new SimpleDateFormat(pattern, Locale.getDefault());
      } else {
          fmt = new SimpleDateFormat(pattern, Locale.US);
      }

      fmt.setTimeZone(TimeZone.getTimeZone("UTC"));

      map.put(pattern, fmt);
    }

    return fmt;
  }
}
