package net.mivorio.dev613932.app584063;

import java.text.ParseException;
import java.util.Date;

/**
 * Dates are stored as UTC text in STORED_FORMAT, which sorts in time order.
 */
final class DateHelper {
    /**
     * The 'Z' is literal text. Text order matches time order only while every stored value uses
     * this fixed-width pattern.
     */
    static final String STORED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /** RSS's RFC 822 dates, with and without the day name, and Atom's RFC 3339 dates. */
    private static final String[] FEED_FORMATS = {
            "EEE, dd MMM yyyy HH:mm:ss z",
            "dd MMM yyyy HH:mm:ss z",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
    };

    static String currentDate() {
        return DateFormatCache.getFormat(STORED_FORMAT, false).format(new Date());
    }

    /** The stored text of a feed's date, or "" when no format reads it. */
    static String parseDate(String value) {
        // Patterns are tried in order, and the first one that reads the value wins.
        for (String pattern : FEED_FORMATS) {
            try {
                // value must not be null, since trim() is called on it.
                Date date = DateFormatCache.getFormat(pattern, false).parse(value.trim());
                return DateFormatCache.getFormat(STORED_FORMAT, false).format(date);
            } catch (ParseException e) {
            }
        }
        return "";
    }
}
