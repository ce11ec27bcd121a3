package sdk.core.base.net;

import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sdk.app.core.host.StringDecoder;

public class NtpClock {
    public NtpClient ntpClient;
    public volatile long ntpTime;
    public volatile long elapsedAtSync;
    public ExecutorService executor;

    public static class InstanceHolder {
        public static final NtpClock INSTANCE = new NtpClock();

        public static NtpClock get() {
            return INSTANCE;
        }
    }

    public NtpClock() {
        this.ntpTime = 0L;
        this.ntpClient = new NtpClient();
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static NtpClock getInstance() {
        return InstanceHolder.get();
    }

    public static long getCurrentTime() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getInstance().now();
    }

    // Queries the time server on the calling thread and stores the result
    public final void sync(TimeCallback timeCallback) {
        if (this.ntpClient.query(StringDecoder.decode(new byte[]{}, new byte[]{}), 10000)) {
            this.ntpTime = this.ntpClient.getTime();
            this.elapsedAtSync = SystemClock.elapsedRealtime();
            if (timeCallback != null) {
                timeCallback.onSuccess(this.ntpTime);
            }
        } else if (timeCallback != null) {
            timeCallback.onFailure();
        }
    }

    // Returns the synced time advanced by the elapsed time; resyncs when unsynced or an hour has passed
    public final long now() {
        if (this.ntpTime != 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long currentTime = this.ntpTime + (elapsedRealtime - this.elapsedAtSync);
            if (currentTime - this.ntpTime >= 3600000) {
                sync(null);
            }
            return currentTime;
        }
        sync(null);
        return ntpTime;
    }

    public interface TimeCallback {
        void onSuccess(long timeMs);

        void onFailure();
    }

}
