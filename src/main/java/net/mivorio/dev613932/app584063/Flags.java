/*
 * Holds impression counters and a blocking check that always returns false.
 */
package net.mivorio.dev613932.app584063;

public final class Flags {

    public static boolean isBlocked() {
        return false;
    }

    public static int maxImpressions = 0;
    public static int impressions = 0;
}
