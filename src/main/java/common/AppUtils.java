/*
 * Reads the running app's manifest meta-data and package info through the PackageManager, with
 * fallbacks when the package lookup fails. LaunchInfo holds static fields about the current run,
 * which the crash capture writes.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * App facts for the crash reports: manifest meta-data, version code and install time, and when this run started
 * ({@link LaunchInfo}, set when crashreport.storage.CrashHandler installs the crash capture).
 */
public final class AppUtils {

    public static final SystemInfo systemInfo = new SystemInfo();

    public static final class SystemInfo {

        public String getMetaData(Context context, String key) {
            Bundle metaData = metaData(context);
            // Any meta-data type is returned as text, so the integer 3 becomes "3"; a missing key
            // or absent meta-data gives null.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        }

        public int getMetaInt(Context context, String key, int defaultValue) {
            Bundle metaData = metaData(context);
            // getInt returns the default when the key is missing or its value is not an int.
            return metaData == null ? defaultValue : metaData.getInt(key, defaultValue);
        }

        @SuppressWarnings("deprecation")
        public int getVersionCode(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // -1 marks a failed lookup.
                return -1;
            }
        }

        public long getInstallTime(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                // 0 marks a failed lookup.
                return 0;
            }
        }

        private Bundle metaData(Context context) {
            try {
                // metaData is null when the manifest declares none.
                return context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    /** This run's start: wall-clock and uptime seconds; isSessionValid once they are set. */
    public static final class LaunchInfo {
        /**
         * These stay 0 and false until set, so isSessionValid tells readers whether the times can
         * be used.
         */
        public static long startTimeSec;
        public static long startUptimeSec;
        public static boolean isSessionValid;
    }
}
