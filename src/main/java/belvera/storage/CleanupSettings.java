package belvera.storage;

import android.content.Context;

import crashreport.storage.CacheCleaner;

/**
 * When stored crash reports expire: reports older than CacheCleaner's age limit.
 */
public class CleanupSettings {

    /**
     * For example, with now at 1,000,000 and maxAgeMillis at 600,000, the cutoff is 400,000, and
     * reports older than that expire.
     */
    public static long cutoffTime(Context context) {
        return System.currentTimeMillis() - CacheCleaner.maxAgeMillis;
    }
}
