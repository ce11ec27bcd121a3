/*
 * Wraps a device-identification SDK behind static flags so callers can start it once, set its
 * store channel, report data and events, and read back a query ID. initOnMainThread claims the
 * started flag. It then preloads SDK classes on the main thread and starts a worker that loads the
 * native library, initializes the SDK, sets initialized, applies the channel and requests the
 * query ID asynchronously, caching it in queryId. Most other entry points return -1 or null until
 * the flags they check are set, so calls made before the worker finishes do nothing.
 */
package app.deviceid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import priberen.galnonix.device.NativeLibLoader;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceIdHelper {

    //初始化成功标识
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    //初始化开始标识
    public static AtomicBoolean started = new AtomicBoolean(false);

    //渠道设置标识
    public static AtomicBoolean configured = new AtomicBoolean(false);

    //是否启用
    public static AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * Cached query ID, filled by the asynchronous fetch callback or by getQueryId on first use.
     */
    public static String queryId;

    /**
     * Starts initialization on a new thread and returns at once; it neither checks nor sets
     * started, so initOnMainThread is the entry that blocks repeat starts.
     */
    public static void init(Context context, final String appid, String channel) {
        initInBackground(context, appid, channel);
    }

    //要求当前线程有Looper，并预加载sdk类
    public static void loadSdkClasses() {
        // Throws an unchecked exception on a thread with no Looper, such as a plain worker thread.
        if (Looper.myLooper() == null) {
            throw new RuntimeException();
        }
        // Load failures are swallowed, so a missing SDK class does not stop startup.
        try {
            // Class.forName runs each class's static initializer here, on the Looper thread rather
            // than on the worker started by init.
            Class.forName("cn.shuzilm.core.Main");
            Class.forName("cn.shuzilm.core.DUHelper");
        } catch (Throwable e) {
        }
    }

    /**
     * Same check and preload as loadSdkClasses; the runnable posted by initOnMainThread calls it.
     */
    public static void preloadSdk() {
        loadSdkClasses();
    }

    //设置渠道信息
    public static void configureStore(Context context, String value) {
        //未启用，直接返回
        if (!enabled.get()) return;

        //还未初始化，直接返回
        if (!started.get()) return;

        // The channel goes under the store key, with pkglist set to 1 alongside it.
        Main.setConfig("store", value);
        Main.setConfig("pkglist", "1");

        // Only set after both config calls return, and it is what reportEvent waits for.
        configured.set(true);
    }

    //后台初始化，初始化sdk，并获取queryID
    public static void initInBackground(final Context context, final String appid, final String channel) {
        // The worker does all SDK setup off the caller's thread; a throwable from the SDK calls is
        // swallowed, leaving initialized false if Main.init failed.
        Thread thread = new Thread("") {
            public void run() {
                NativeLibLoader.loadLibrary(context, "");
                try {
                    Main.init(context, "");

                    // Set before the channel step so reportData and fetchQueryId below pass their
                    // initialized check.
                    initialized.set(true);

                    // Without both appid and channel the SDK is initialized but no channel is set
                    // and no query ID requested, so configured stays false and reportEvent keeps
                    // returning null.
                    if (channel != null && appid != null) {
                        configureStore(context, channel);
                        reportData("", appid);

                        // The result arrives in the listener; a null or empty result leaves any
                        // cached queryId untouched.
                        fetchQueryId(context, appid, channel, 1, new DeviceListenerBase() {
                            @Override
                            public void handler(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    setQueryId(result);
                                }
                            }
                        });
                    }
                } catch (Throwable e) {
                }

            }
        };
        thread.start();
    }

    /**
     * Returns -1 while disabled, not started or not initialized; otherwise whatever Main.setData
     * returns.
     */
    public static int reportData(String key, String data) {
        if (!enabled.get()) return -1;

        if (!started.get()) return -1;

        if (!initialized.get()) return -1;

        return Main.setData(key, data);
    }

    //主线程初始化，初始化sdk，并获取queryID
    public static void initOnMainThread(final Context context, final String appid, final String channel) {
        if (!enabled.get()) return;

        // getAndSet claims the start atomically, so only the first of repeated or concurrent calls
        // proceeds.
        if (started.getAndSet(true)) return;

        // Already on the main thread: preload and start directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            loadSdkClasses();
            init(context, appid, channel);
            return;
        }

        // From another thread, the preload is posted ahead of already queued main-thread messages;
        // started is already true while it waits.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                DeviceIdHelper.preloadSdk();
                DeviceIdHelper.init(context, appid, channel);
            }
        });
    }

    /**
     * Returns null when any gate is closed; otherwise the SDK's map, with the listener receiving
     * the result.
     */
    public static Map fetchQueryId(final Context context, final String appid, final String channel, int waitResult, final DeviceListenerBase listener) {
        if (!enabled.get()) return null;

        if (!started.get()) return null;

        if (!initialized.get()) return null;

        return Main.getQueryID(context, appid, channel, waitResult, listener);
    }

    /**
     * Asks the SDK synchronously only when nothing is cached (null or empty), so a value stored
     * earlier by the callback or setQueryId is returned without a new call.
     */
    public static String getQueryId(final Context context, final String appid, final String channel) {
        if (!enabled.get()) return null;

        if (!started.get()) return null;

        if (!initialized.get()) return null;

        if (TextUtils.isEmpty(queryId))
            queryId = Main.getQueryID(context, appid, channel);

        return queryId;
    }

    /**
     * Stores the value as given; a null or empty value makes the next getQueryId query the SDK
     * again.
     */
    public static String setQueryId(String value) {
        queryId = value;
        return value;
    }

    /**
     * Unlike the other gates this needs configured rather than started, so it returns null until
     * configureStore has run.
     */
    public static Map reportEvent(Context context, String appid, String channel, String orderId, DeviceListenerBase listener) {
        if (!enabled.get()) return null;

        if (!initialized.get() || !configured.get()) return null;

        return Main.onEvent(context, appid, orderId, 1, listener);
    }

    /**
     * Returns the live flag object, so callers share and can change its state.
     */
    public static AtomicBoolean getInitialized() {
        return initialized;
    }
}
