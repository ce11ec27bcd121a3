package app.info.util;

/**
 * Whether a duration in milliseconds is under one, five or twenty minutes.
 */
public class TimeWindows {
    /**
     * The bounds are exclusive: exactly 60000 ms is not within one minute. Negative durations
     * always count as within.
     */
    public static boolean isWithinOneMinute(long millis) {
        return millis < 60_000L;
    }

    public static boolean isWithinFiveMinutes(long millis) {
        return millis < 5 * 60_000L;
    }

    public static boolean isWithinTwentyMinutes(long millis) {
        return millis < 20 * 60_000L;
    }
}
