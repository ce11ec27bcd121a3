/*
 * Runs one clock sync on NtpClock's executor, so fetch returns at once. It reports through the
 * callback either the server time in whole seconds or 0 on failure. The callback field is read
 * only when the sync finishes, so it should be set before fetch; if it is null at that point, the
 * result is dropped.
 */
package app.core.sdk.common.token.timesync;

import sdk.core.base.net.NtpClock;

/** Asks the time server once, off the calling thread, and hands the server time in epoch seconds (0 when none). */
public class ServerTimeFetcher {
    public OffsetCallback callback;

    public void setCallback(OffsetCallback callback) {
        this.callback = callback;
    }

    public void fetch() {
        final NtpClock clock = NtpClock.getInstance();
        clock.executor.execute(new Runnable() {
            @Override
            public void run() {
                clock.sync(new NtpClock.TimeCallback() {
                    @Override
                    public void onSuccess(long timeMs) {
                        if (callback != null) {
                            // Integer division truncates: 12345678 ms becomes 12345 s.
                            callback.onOffset(timeMs / 1000L);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (callback != null) {
                            callback.onOffset(0L);
                        }
                    }
                });
            }
        });
    }
}
