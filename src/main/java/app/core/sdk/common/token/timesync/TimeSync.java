/*
 * Keeps one process-wide offset between server and local clocks in whole seconds. syncIfStale asks
 * a ServerTimeFetcher for server time at most once per ten hours, and the callback stores the
 * offset and the moment it was taken through updateOffset.
 */
package app.core.sdk.common.token.timesync;

public class TimeSync {
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile TimeSync instance = null;
    public long offsetSeconds = 0;
    public long syncedAt = 0;

    public static TimeSync getInstance() {
        if (instance == null) {
            synchronized (TimeSync.class) {
                if (instance == null) {
                    instance = new TimeSync();
                }
            }
        }
        return instance;
    }

    public long getOffsetSeconds() {
        return offsetSeconds;
    }

    public void syncIfStale() {
        // Only sync again if last sync is older than 10 hours.
        long nowEpochSeconds = System.currentTimeMillis() / 1000L;
        // syncedAt starts at 0, so the first call always fetches; afterwards 36000 seconds must
        // pass.
        if (Math.abs(nowEpochSeconds - getSyncedAt()) < 60 * 60 * 10) {
            return;
        }

        ServerTimeFetcher fetcher = new ServerTimeFetcher();
        OffsetCallback offsetCallback = new OffsetCallback() {
            @Override
            public void onOffset(long serverEpochSeconds) {
                long updatedOffset = 0;
                // A reply of 0 counts as no server time and sets the offset to 0; e.g. a server
                // 1000 s ahead gives 1000.
                if (serverEpochSeconds != 0)
                    updatedOffset = serverEpochSeconds - System.currentTimeMillis() / 1000L;
                TimeSync.this.updateOffset(updatedOffset);
            }
        };
        fetcher.setCallback(offsetCallback);
        fetcher.fetch();
    }

    /**
     * The timestamp is also written when the offset is 0, so no further fetch runs for ten hours.
     */
    public void updateOffset(long offset) {
        offsetSeconds = offset;
        syncedAt = System.currentTimeMillis() / 1000L;
    }

    public long getSyncedAt() {
        return syncedAt;
    }
}
