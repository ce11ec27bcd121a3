/*
 * Obtains a device identifier (OAID) and caches it in a static field for the process. fetch
 * returns the cache at once when it is set. Otherwise it creates one OaidFetcher whose start()
 * registers with MdidSdkHelper, may also query AdvertisingIdClient on a background thread, and
 * arms a 2000 ms timeout on a main-looper handler. Whichever path calls finish first delivers the
 * result: OnSupport, the advertising-id thread, the timeout, or an immediate init code. The
 * fetcher's finished flag drops every later call. The static fetching flag allows one fetch at a
 * time, and a wrapper callback updates the cache and clears that flag.
 */
package app.report.core.tracking;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import sdk.core.api.SdkFacade;
import priberen.galnonix.device.DetectionState;

import sdk.app.core.host.StringDecoder;

public class OaidFetcher implements IIdentifierListener {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public interface ResultCallback {
        void onResult(boolean supported, String oaid);
    }
    public static final String unsupportedOaid = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * An empty string means not yet known. A supported, non-empty result replaces it, and any
     * other result resets it to "".
     */
    public static String cachedOaid = "";
    /**
     * Counts the getOaidBlocking calls that started a fetch. After two, that method only returns
     * the cache.
     */
    public static int retryCount = 0;
    public static boolean fetching = false;
    public ResultCallback callback;
    public Handler handler;
    public long startTime;
    public boolean finished = false;
    public OaidFetcher(ResultCallback callback) {
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static String setCachedOaid(String oaid) {
        cachedOaid = oaid;
        return cachedOaid;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A call made while another fetch runs does not wait. It gets onResult(false, current cache)
     * immediately.
     */
    public static void fetch(ResultCallback callback) {
        if (!isEmpty(cachedOaid)) {
            if (callback != null)
                callback.onResult(true, cachedOaid);
            return;
        }
        synchronized (OaidFetcher.class) {
            if (fetching) {
                if (callback != null)
                    callback.onResult(false, cachedOaid);
                return;
            }
            fetching = true;
        }
        OaidFetcher fetcher = null;
        fetcher = new OaidFetcher(new ResultCallback() {
            @Override
            public void onResult(boolean supported, String oaid) {
                // fetching is cleared before caching, so a later fetch can start. Only results
                // that are both supported and non-empty are kept.
                fetching = false;
                boolean valid = false;
                try {
                    valid = supported && !TextUtils.isEmpty(oaid);
                } catch (Throwable t) {
                }
                if (valid) {
                    setCachedOaid(oaid);
                } else {
                    setCachedOaid("");
                }
                if (callback != null)
                    callback.onResult(supported, oaid);
            }
        });
        fetcher.start();
    }

    /**
     * Below Android O this returns "" without fetching. Otherwise, for at most two calls, it
     * starts a fetch and waits up to 200 ms on the class monitor. It then returns whatever is
     * cached, which may still be empty.
     */
    public static String getOaidBlocking() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return "";
        if (!isEmpty(cachedOaid))
            return cachedOaid;
        if (retryCount < 2) {
            retryCount++;
            fetch(null);
            if (isEmpty(cachedOaid)) {
                synchronized (OaidFetcher.class) {
                    try {
                        OaidFetcher.class.wait(200);
                    } catch (InterruptedException ignore) {
                    }
                }
            }
        }
        return cachedOaid;
    }

    @Override
    public void OnSupport(boolean supported, IdSupplier idSupplier) {
        // Removing the handler's callbacks cancels the pending timeout. The event's extras carry
        // the milliseconds since startTime.
        handler.removeCallbacksAndMessages(null);
        String oaid = "";
        boolean valid = false;
        // When unsupported, the fallback value is delivered with success false. When supported,
        // success is true only if getOAID did not throw.
        if (!supported) {
            oaid = unsupportedOaid;
        } else if (idSupplier != null) {
            try {
                oaid = idSupplier.getOAID();
                valid = true;
            } catch (Exception ignore) { }
        }
        EventReporter.reportEventWithExtras(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(supported), String.valueOf(SystemClock.elapsedRealtime() - startTime));
        finish(valid, oaid);
    }

    /**
     * Runs only when DetectionState.isDetected() is true. The blocking identifier lookup happens
     * off the main thread, and only a non-null result cancels the timeout and finishes.
     */
    public final void requestAdvertisingId() {
        if (!DetectionState.isDetected())
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(SdkFacade.getContext());
                    if (advertisingIdInfo != null) {
                        handler.removeCallbacksAndMessages(null);
                        finish(true, advertisingIdInfo.getId());
                    }
                } catch (Exception ignore) {
                }
            }
        }).start();
    }

    /**
     * The synchronized check-and-set makes the callback run at most once per fetcher while the
     * timeout, the SDK listener and the lookup thread race. The callback itself runs outside the
     * lock.
     */
    public final void finish(boolean success, String oaid) {
        boolean terminate = false;
        synchronized (this) {
            if (!finished) {
                finished = true;
                terminate = true;
            }
        }
        if (terminate)
            callback.onResult(success, oaid);
    }

    public final void start() {
        // The timeout ends the request with success false if nothing else finished within 2000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 2000);
        // code starts at 1008610. If InitSdk throws, the request counts as immediate and ends with
        // the unsupported value, and requestAdvertisingId is skipped.
        int code = 1008610;
        try {
            code = MdidSdkHelper.InitSdk(SdkFacade.getContext(), false, this);
            requestAdvertisingId();
        } catch (Throwable t) {
        }
        // These init results end the request at once instead of waiting for OnSupport
        boolean immediate = true;
        // For example, InitSdk returning 1008612 keeps immediate true and finishes at once.
        // 1008615 also stays immediate and logs an error first. Any other code waits for
        // OnSupport, the lookup thread or the timeout.
        if (code != 1008610
                && code != 1008612
                && code != 1008611
                && code != 1008613) {
            if (code != 1008615) {
                immediate = false;
            } else {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        startTime = SystemClock.elapsedRealtime();
        EventReporter.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
        if (immediate) {
            handler.removeCallbacksAndMessages(null);
            finish(false, unsupportedOaid);
        }
    }
}
