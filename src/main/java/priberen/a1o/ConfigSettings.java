/*
 * Declares a set of tunable settings, each a static holder that pairs a key with a built-in
 * default and, for numeric settings, an allowed range. The static initializer builds every holder
 * once, when the class is first loaded. Each accessor asks DelayedTaskRunner for its current
 * SettingsSource at the moment it is called. It falls back to the default when the runner or its
 * source is null. Numeric results are clamped into [min, max], and time results can be converted
 * from the holder's unit into seconds or milliseconds.
 */
package priberen.a1o;

import runtime.tasks.delayed.DelayedTaskRunner;

import java.util.concurrent.TimeUnit;

import sdk.app.core.host.StringDecoder;

/**
 * Holders keep no cached value, so a change in the runner's source shows up on the next accessor
 * call without rebuilding anything here.
 */
public class ConfigSettings {

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        TimeUnit unit = TimeUnit.MINUTES;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // TimeSetting arguments are key, min, max, default and unit: this one defaults to 3 hours
        // and accepts 1 to 336 hours.
        weekCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 336, 3, TimeUnit.HOURS);
        dayCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 48, 1, TimeUnit.HOURS);
        tenMinuteCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 10, 1440, 10, TimeUnit.MINUTES);
        halfHourDailyCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 1440, 30, TimeUnit.MINUTES);
        // The minimum here is 0, so a stored 0 survives clamping, unlike the settings whose
        // minimum is 1 or more.
        shortCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 20, 3, TimeUnit.MINUTES);
        halfHourDayCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 1440, 30, TimeUnit.MINUTES);
        twoHourCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 60, 1440, 120, TimeUnit.MINUTES);
        twoHourDayCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 60, 1440, 120, TimeUnit.MINUTES);
        // This is in SECONDS, so seconds() returns the clamped number unchanged and millis()
        // returns it times 1000.
        secondCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 60, 5, TimeUnit.SECONDS);
        halfHourTwoHourCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 1440, 120, TimeUnit.MINUTES);
        halfHourTwoDayCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 2880, 120, TimeUnit.MINUTES);
        halfHourMinuteCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 1440, 30, TimeUnit.MINUTES);
        hourCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 1440, 60, TimeUnit.MINUTES);
        hourGapCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 1440, 60, TimeUnit.MINUTES);
        // IntSetting arguments are key, min, max and default: here 20, kept within 0 to 100.
        limitConfig = new IntSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 100, 20);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        TimeUnit unit1 = TimeUnit.MINUTES;
        halfHourHourCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 1440, 60, TimeUnit.MINUTES);
        thirtyMinuteCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 1440, 60, TimeUnit.MINUTES);
        halfHourDefaultCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 1440, 30, TimeUnit.MINUTES);
        dailyCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 168, 24, TimeUnit.HOURS);
        // The default of 168 hours sits well inside the 1 to 720 hour range; values read from the
        // source above 720 come back as 720.
        monthlyCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 720, 168, TimeUnit.HOURS);
        fiveSecondCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 5, 3600, 5, TimeUnit.SECONDS);
        threeMinuteCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 60, 3, TimeUnit.MINUTES);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        TimeUnit unit2 = TimeUnit.MINUTES;
        halfHourFeedCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 1440, 30, TimeUnit.MINUTES);
        weeklyCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 168, 3, TimeUnit.HOURS);
        hourWeekCache = new TimeSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 168, 24, TimeUnit.HOURS);
        // A stored value below 100, such as 50, is raised to 100 by clampedValue().
        largeLimitConfig = new IntSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 100, 1000000, 10000);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        TimeUnit unit3 = TimeUnit.MINUTES;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Every boolean holder defaults to true, so each reads as enabled whenever no source is
        // available.
        enableFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        prefetchFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        compressFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        syncFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        stableFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        retryFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        logFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        pollFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        trimFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        aggregateFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        previewFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        debugFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        encryptFlag = new BooleanSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Describes a duration whose stored number is counted in unit; min, max and defaultValue share
     * that unit.
     */
    public static class TimeSetting {
        public final long max;
        public final long min;
        public final long defaultValue;
        public final String key;
        public final TimeUnit unit;

        public TimeSetting(String key, long min, long max, long defaultValue, TimeUnit unit) {
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
            this.unit = unit;
        }

        /**
         * Example for weekCache (1 to 336, default 3): with no runner or source the result is 3, a
         * stored 500 becomes 336 and a stored 0 becomes 1.
         */
        public final long clampedValue() {
            DelayedTaskRunner runner = DelayedTaskRunner.getInstance();
            long value = this.defaultValue;
            if (runner != null) {
                SettingsSource source = runner.getSettingsSource();
                if (source != null) {
                    // The default is passed as the fallback, so the source decides what an absent
                    // key yields.
                    value = source.readLong(this.key, this.defaultValue);
                }
            }
            // Values above max become max; anything else is raised to at least min.
            return value > this.max ? this.max : Math.max(this.min, value);
        }

        /**
         * TimeUnit conversion truncates toward zero and saturates at Long limits; for dayCache's
         * default of 1 hour this gives 3600.
         */
        public long seconds() {
            return this.unit.toSeconds(clampedValue());
        }

        /**
         * For tenMinuteCache's default of 10 minutes this returns 600000.
         */
        public long millis() {
            return this.unit.toMillis(clampedValue());
        }
    }

    /**
     * Same read-then-clamp scheme as TimeSetting, but for plain int counts with no unit.
     */
    public static class IntSetting {
        public final int max;
        public final int min;
        public final int defaultValue;
        public final String key;

        public IntSetting(String key, int min, int max, int defaultValue) {
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
        }

        /**
         * Reads through readInt on the current source, then clamps exactly as TimeSetting does.
         */
        public int clampedValue() {
            DelayedTaskRunner runner = DelayedTaskRunner.getInstance();
            int value = this.defaultValue;
            if (runner != null) {
                SettingsSource source = runner.getSettingsSource();
                if (source != null) {
                    value = source.readInt(this.key, this.defaultValue);
                }
            }
            return value > this.max ? this.max : Math.max(this.min, value);
        }
    }

    /**
     * Has no range; the value is stored in the source as an int and read back as a flag.
     */
    public static class BooleanSetting {
        public final boolean defaultValue;
        public final String key;

        public BooleanSetting(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean enabled() {
            DelayedTaskRunner runner = DelayedTaskRunner.getInstance();
            boolean enabled = this.defaultValue;
            if (runner != null) {
                SettingsSource source = runner.getSettingsSource();
                if (source != null) {
                    // The default is sent as 1 or 0, and any nonzero result counts as true, so a
                    // stored 2 or -1 also enables the flag.
                    enabled = source.readInt(this.key, this.defaultValue ? 1 : 0) != 0;
                }
            }
            return enabled;
        }
    }

    /**
     * Assigned in the static block above, so they are non-null once the class has loaded.
     */
    public static TimeSetting threeMinuteCache;
    public static TimeSetting halfHourHourCache;
    public static TimeSetting halfHourDayCache;
    public static TimeSetting fiveSecondCache;
    public static TimeSetting thirtyMinuteCache;
    public static TimeSetting halfHourMinuteCache;
    public static TimeSetting halfHourTwoDayCache;
    public static IntSetting limitConfig;
    public static IntSetting largeLimitConfig;
    public static TimeSetting halfHourDefaultCache;
    public static TimeSetting dayCache;
    public static TimeSetting halfHourTwoHourCache;
    public static TimeSetting tenMinuteCache;
    public static TimeSetting weekCache;
    public static TimeSetting halfHourFeedCache;
    public static TimeSetting dailyCache;
    public static TimeSetting halfHourDailyCache;
    public static TimeSetting hourWeekCache;
    public static TimeSetting shortCache;
    public static TimeSetting hourCache;
    public static TimeSetting monthlyCache;
    public static TimeSetting twoHourCache;
    public static TimeSetting weeklyCache;
    public static TimeSetting twoHourDayCache;
    public static TimeSetting secondCache;
    public static TimeSetting hourGapCache;

    /**
     * Read each flag with enabled(); the field itself only carries the key and default.
     */
    public static BooleanSetting enableFlag;
    public static BooleanSetting previewFlag;
    public static BooleanSetting prefetchFlag;
    public static BooleanSetting compressFlag;
    public static BooleanSetting logFlag;
    public static BooleanSetting debugFlag;
    public static BooleanSetting syncFlag;
    public static BooleanSetting pollFlag;
    public static BooleanSetting retryFlag;
    public static BooleanSetting encryptFlag;
    public static BooleanSetting aggregateFlag;
    public static BooleanSetting trimFlag;
    public static BooleanSetting stableFlag;
}
