package net.mivorio.dev613932.app584063;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * Reads stored dates back and says how long ago they were.
 */
final class FeedDateUtils {

    /** The date of DateHelper's stored text, or null when it is not such text. */
    static Date parse(String stored) {
        try {
            // The stored "" that DateHelper.parseDate gives for an unreadable date throws
            // ParseException here, so it comes back as null.
            return DateFormatCache.getFormat(DateHelper.STORED_FORMAT, false).parse(stored);
        } catch (ParseException e) {
            return null;
        }
    }

    /** For example "5 minutes ago" or "2 days ago". */
    static String formatRelative(Date date, Date now) {
        // The smallest unit is one minute, so spans shorter than a minute are still given in
        // minutes.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
