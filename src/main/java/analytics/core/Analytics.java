/*
 * Keeps one process-wide event logger that turns an event key, a value and Bundle extras into an
 * EventRecord and passes it to a task runner or an uploader for delivery. Calling init starts a
 * one-time background setup that registers a broadcast receiver, gathers parameter-name constants
 * by reflection and records process start. The same setup then schedules the runner, the uploader
 * and the scheduler helpers after 500 ms when tracking is enabled, or after 3500 ms otherwise.
 * Later, screen-on and connectivity broadcasts post the same helpers again under a "screen" or
 * "network" tag. The listeners list, the counts array and the parameter-name set live on the
 * singleton and are shared by every caller.
 */
package analytics.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.Display;

import sdk.base.core.AppInfo;
import priberen.galnonix.device.OperatorInfo;
import sdk.base.core.device.Buckets;
import sdk.base.core.device.PayloadCodec;
import sdk.base.core.plugin.PluginRegistry;
import sdk.common.origin.OriginConfig;
import sdk.event.core.EventParams;
import sdk.event.core.SdkState;
import sdk.event.core.dispatch.EventDispatcher;
import sdk.core.base.config.Registry;
import app.init2.ReflectiveProvider;
import sdk.event.core.listener.EventListener;
import app.info.util.BundleUtils;
import sdk.event.core.util.ChannelInfo;
import app.info.util.ConsentChecks;
import sdk.event.core.util.DeviceInfo;
import app.info.util.FileStore;
import app.info.util.FlagStore;
import sdk.event.core.util.Prefs;
import sdk.event.core.util.SessionTokens;
import sdk.event.core.dispatch.VadStatus;

import stats.constant.Constants;
import app.analytics.AbSettings;
import stats.task.DelayedScheduler;
import stats.task.Settings;
import stats.task.StatusReporter;
import stats.task.DelayedTaskRunner;
import stats.task.CrashInfo;
import stats.task.StorageConfig;
import stats.trigger.TriggerReporter;

import proto.event.record.EventRecord;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton Event Logger
 */
public class Analytics {

    /**
     * Assigned in init from the key and null until then; the receiver passes it to TriggerReporter
     * and initSdk reads its version code.
     */
    public ReflectiveProvider session;
    /**
     * volatile so that the background task's write of true is seen by threads calling init or
     * isInitialized.
     */
    public volatile boolean initialized;

    /**
     * Each listener fills a Bundle in collectExtras; addListener adds to it only while SdkState
     * reports enabled.
     */
    public List<EventListener> listeners;
    public CadReporter cadReporter;

    public DelayedScheduler delayedScheduler;
    public CrashInfo lifecycleScheduler;
    public StorageConfig storageConfig;
    public Settings settings;

    public StatusReporter statusReporter;

    public DelayedTaskRunner taskRunner;

    public AbSettings uploader;

    /**
     * Set to SystemClock.elapsedRealtime during setup only if the screen is on at that moment;
     * otherwise it keeps its initial 0.
     */
    public AtomicLong lastElapsedTime;

    /**
     * Synchronized because it is filled on the task runner's thread and may be read from others.
     */
    public Set<String> eventParamNames;

    /**
     * Maps a key to its latest value; recordCount overwrites entries and totalCount sums them.
     */
    public SparseIntArray counts;


    /**
     * Every helper comes from its own create factory, so each is built exactly once, together with
     * the singleton.
     */
    public Analytics() {
        listeners = new ArrayList<>();
        counts = new SparseIntArray();
        eventParamNames = Collections.synchronizedSet(new HashSet<>());
        lastElapsedTime = new AtomicLong(0);

        taskRunner = DelayedTaskRunner.create();
        uploader = AbSettings.create();
        settings = Settings.create();
        delayedScheduler = DelayedScheduler.create();
        lifecycleScheduler = CrashInfo.create();
        storageConfig = StorageConfig.create();
        statusReporter = StatusReporter.create();

        cadReporter = new CadReporter();
    }


    public static Analytics getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * Holder idiom: the JVM initializes INSTANCE once, thread-safely, on the first getInstance
     * call, so the logger is built lazily with no locking.
     */
    public static class InstanceHolder {
        public static final Analytics INSTANCE = new Analytics();

        public static Analytics getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Returns at once when disabled or already initialized. The session is built on the calling
     * thread, and any failure is rethrown as RuntimeException. All other setup runs later on
     * taskRunner, so initialized stays false until that task finishes.
     */
    public void init(String key) {
        if (!SdkState.state.isEnabled()) {
            return;
        }
        if (initialized) {
            return;
        }
        try {
            session = new ReflectiveProvider(key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Events that the app dispatches through SdkFacade come to this SDK.
        Registry.setEventHandler(EventDispatcher.getInstance());
        // Setup runs as a task, so init returns before receivers are registered or helpers are
        // scheduled.
        taskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Checked again because a second init call can queue another task before the first
                // task sets the flag.
                if (initialized) {
                    return;
                }
                initSdk();
                // Set only after initSdk returns, so isInitialized stays false while setup runs
                // and also stays false if initSdk throws.
                initialized = true;
                // With tracking enabled, stored files are merged before anything is scheduled, and
                // the delay is 500 ms; without tracking, the same six helpers wait 3500 ms.
                if (AppInfo.isTrackingEnabled()) {
                    FileStore.mergeAFiles();
                    FileStore.mergeAFilesAgain();
                    FileStore.mergeLFiles();
                    FileStore.mergeLFilesAgain();
                    taskRunner.postDelayed("init", 500);
                    uploader.postDelayed("init", 500);
                    settings.scheduleDelayed("init", 500);
                    delayedScheduler.scheduleDelayed("init", 500);
                    lifecycleScheduler.scheduleDelayed("init", 500);
                    storageConfig.scheduleDelayed("init", 500);
                } else {
                    taskRunner.postDelayed("init", 3500);
                    uploader.postDelayed("init", 3500);
                    settings.scheduleDelayed("init", 3500);
                    delayedScheduler.scheduleDelayed("init", 3500);
                    lifecycleScheduler.scheduleDelayed("init", 3500);
                    storageConfig.scheduleDelayed("init", 3500);
                }
                // Status 0 marks initial setup; the receiver later sets 1 on screen-on and 3 when
                // a network becomes available.
                statusReporter.setStatus(0);
                uploader.scheduleHeartbeat();

            }

            private void initSdk() {
                SdkState.init();

                final Context context = AppInfo.getContext();

                // One receiver instance serves three actions. Only the connectivity registration
                // is guarded, so a failure there leaves the other two registrations in place.
                StateReceiver receiver = new StateReceiver();
                context.registerReceiver(receiver, new IntentFilter(Constants.SCREEN_ON));
                context.registerReceiver(receiver, new IntentFilter(Constants.USER_PRESENT));
                try {
                    context.registerReceiver(receiver, new IntentFilter(Constants.CONNECTIVITY_CHANGE));
                } catch (Exception ignored) {
                }
                collectAllParamNames();

                // The flag is true on any device that is not a first install, and buildRecord
                // copies it into each record as is_old_user_acm.
                FlagStore.setEnabled(!DeviceInfo.isFirstInstall(context));
                int versionCode = session.getVersionCode();
                // The stored count can only rise: stored 5 with version code 7 becomes 7, while
                // stored 9 with version code 7 stays 9.
                if (FlagStore.getStoredCount() < versionCode) {
                    FlagStore.setStoredCount(versionCode);
                }
                if (checkScreenOn(context)) {
                    lastElapsedTime.set(SystemClock.elapsedRealtime());
                }
                // Runs inside setup, before initialized becomes true, so the process_start event
                // goes out on the runner's thread.
                reportProcessStart();

                if (AppInfo.isTrackingEnabled()) {
                    taskRunner.runPending();
                }

            }

            private void collectAllParamNames() {
                collectParamNames(EventParams.class);
                collectParamNames(Constants.class);
            }

            // Collects the values of public String constants whose names start with EVENT_PARAM
            private void collectParamNames(Class<?> clazz) {
                // getFields returns only public fields, inherited ones included; f.get(null) reads
                // static fields, and on an instance field it throws, which the catch skips.
                Field[] fields = clazz.getFields();
                for (Field f : fields) {
                    if (f.getType() == String.class) {
                        try {
                            // The value is read before the name is tested, so a read failure on
                            // any String field is swallowed whatever its name.
                            String paramName = (String) f.get(null);
                            if (f.getName().startsWith("EVENT_PARAM")) {
                                eventParamNames.add(paramName);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }

        });
    }


    /**
     * Builds the record with the key unchanged and hands it to taskRunner, whereas queueEvent may
     * add a suffix and uses the uploader.
     */
    public void sendEvent(final String key,
                          final int value,
                          Bundle bundle,
                          final int priority,
                          final int decrypt,
                          final long expire,
                          final boolean immediate,
                          final boolean isV,
                          final String partKey,
                          final String partVersion) {
        EventRecord record = buildRecord(value, key, bundle, priority, decrypt, expire, immediate, isV, partKey, partVersion);
        taskRunner.enqueue(record, decrypt);
    }


    public void sendReservedEvent(String key, int value, Bundle bundle, int priority, int decrypt, long expire,
                                  boolean immediate, boolean isV, String partKey, String partVersion) {
        // Delegates straight to queueEvent with the same arguments.
        queueEvent(key, value, bundle, priority, decrypt, expire, immediate, isV, partKey, partVersion);
    }

    public void queueEvent(final String key,
                           final int value,
                           Bundle bundle,
                           final int priority,
                           final int decrypt,
                           final long expire,
                           final boolean immediate,
                           final boolean isV,
                           final String partKey,
                           final String partVersion) {

        String mn = key;
        // With VAD enabled the key gains a suffix, so "login" is sent as "login_VAD"; buildRecord
        // checks the same status again to add the vad_ fields.
        if (VadStatus.isVadEnabled(AppInfo.getContext())) {
            mn = mn + "_VAD";
        }
        EventRecord record = buildRecord(value, mn, bundle, priority, decrypt, expire, immediate, isV, partKey, partVersion);
        uploader.enqueue(record, decrypt);
    }

    /**
     * Fills the header fields directly, then adds flag, SIM, tag, VAD and part entries to the
     * extras. The whole Bundle is written as JSON, passed through PayloadCodec.encode, and stored
     * in EV as Base64 without line breaks.
     */
    public final EventRecord buildRecord(int value, String key, Bundle bundle, int priority, int decrypt, long expire, boolean immediate, boolean isV, String partKey, String partVersion) {
        EventRecord er = new EventRecord();
        er.setEN(value);
        er.setMN(key);
        er.setET(expire);
        er.setNT(SessionTokens.getSessionCount(AppInfo.getContext()));
        er.setVC(AppInfo.getVersionCode());
        er.setVN(AppInfo.getVersionName());
        er.setCI(AppInfo.getChannel());
        // A null bundle is replaced; a non-null one is the caller's own object and receives the
        // _acm keys in place.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("is_old_user_acm", FlagStore.isEnabled());
        bundle.putBoolean("has_sim_card_acm", OperatorInfo.hasSim(AppInfo.getContext()));

        PluginRegistry.Identity identity = PluginRegistry.getIdentity();
        if (identity != null) {
            String idStr = identity.getId();
            // The tag is added only for a non-empty id, so no ab_test_tag_acm key appears when the
            // identity is absent or blank.
            if (!TextUtils.isEmpty(idStr)) {
                bundle.putString("ab_test_tag_acm", idStr);
            }
        }

        if (VadStatus.isVadEnabled(AppInfo.getContext())) {

            bundle.putString("vad_app_name_acm", DeviceInfo.getAppName(AppInfo.getContext()));
            bundle.putString("vad_device_model_acm", DeviceInfo.getDeviceModel());
            bundle.putString("vad_platform_type_acm", "Android");
        }
        // Both part entries are always put, even as null, and the loop below then turns them into
        // the string "NULL".
        bundle.putString("part_key_acm", partKey);
        bundle.putString("part_version_acm", partVersion);

        JSONObject jo = new JSONObject();
        for (String k : bundle.keySet()) {
            try {
                // JSONObject.put with a null value removes the key, so "NULL" keeps each Bundle
                // key present in the JSON.
                if (bundle.get(k) == null) {
                    jo.put(k, "NULL");
                } else {
                    jo.put(k, bundle.get(k));
                }
            } catch (JSONException ignored) {
            }
        }
        // If encoding throws, EV stays unset but the record is still returned.
        try {
            byte[] data = PayloadCodec.encode(jo.toString().getBytes("UTF-8"));
            er.setEV(Base64.encodeToString(data, Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return er;
    }

    /**
     * 设置session key
     */
    public void setSessionKey(final String key) {
        taskRunner.setKey(key);
    }

    public ReflectiveProvider getSession() {
        return session;
    }

    public AbSettings getUploader() {
        return uploader;
    }

    public DelayedTaskRunner getTaskRunner() {
        return taskRunner;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 增加监听
     *
     * @param listener
     */
    public void addListener(EventListener listener) {
        if (!SdkState.state.isEnabled()) {
            return;
        }
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    public Bundle collectExtras() {
        // Each listener gets its own fresh Bundle, added to the list before fillBundle runs. An
        // exception other than RuntimeException skips that listener but still merges whatever it
        // put before failing, while a RuntimeException propagates to the caller.
        List<Bundle> bundles = new ArrayList<>(listeners.size());
        for (int i = 0, len = listeners.size(); i < len; i++) {
            try {
                Bundle b = new Bundle(20);
                bundles.add(b);
                listeners.get(i).fillBundle(b);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
            }
        }
        Bundle bundle = new Bundle();
        // Merged in listener order, so a later listener's value replaces an earlier one under the
        // same key.
        for (int i = 0, size = bundles.size(); i < size; i++) {
            Bundle b = bundles.get(i);
            bundle.putAll(b);
        }

        Bundle b1 = new Bundle();
        Bundle b2 = new Bundle();

        try {
            // b1 collects each plugin's data and is cleared after the merge; b2 is never cleared,
            // so it accumulates every plugin's keys. Any exception ends the loop, and what was
            // merged so far is kept.
            for (PluginRegistry.ResultListener listener : PluginRegistry.getListeners()) {
                listener.onDataReceived(b1, AppInfo.getContext());
                BundleUtils.copyBundle(b2, b1);
                bundle.putAll(b2);

                b1.clear();
            }
        } catch (Exception ignored) {
        }
        return bundle;
    }

    /**
     * Wraps the key under a_bg_cad_key, the same key the receiver fills with 128 on screen-on, and
     * routes it through the singleton.
     */
    public void addBackgroundKey(final int key) {
        Bundle bundle = new Bundle();
        bundle.putInt("a_bg_cad_key", key);
        getInstance().attachCadData(bundle);
    }

    public void attachCadData(Bundle b) {
        if (!SdkState.state.isEnabled()) {
            return;
        }
        if (cadReporter != null) {
            cadReporter.attach(b);
        }
    }

    /**
     * Cancels the pending session timeout that scheduleSessionTimeout sets; both methods do
     * nothing while taskRunner is null.
     */
    public void onResume() {
        if (taskRunner != null) {
            taskRunner.cancelSessionTimeout();
        }
    }

    public void scheduleSessionTimeout() {
        if (taskRunner != null) {
            taskRunner.scheduleSessionTimeout();
        }
    }

    public final void reportProcessStart() {
        // The s_p_f_f preference guards one-time work: only on its first run, and only on a first
        // install with tracking enabled, is the stored time reset to 0.
        boolean started = Prefs.getBoolean("s_p_f_f", false);
        if (!started) {
            boolean firstIn = DeviceInfo.isFirstInstall(AppInfo.getContext());
            if (firstIn && AppInfo.isTrackingEnabled()) {
                FlagStore.setStoredTime(0);
            }
            Prefs.putBoolean("s_p_f_f", true);
        }

        // The process_start event is sent only when network use is allowed; the origin type is
        // added only when origin is enabled.
        if (ConsentChecks.isNetworkAllowed()) {
            Bundle bundle = new Bundle();
            bundle.putString("name_s", "process_start");
            bundle.putString("pro_name_s", ChannelInfo.getChannelName());
            if (AppInfo.isOriginEnabled()) {
                bundle.putInt("origin_type_l", OriginConfig.getOriginType());
            }
            EventDispatcher.getInstance().send(67301493, bundle);
        }
    }

    /**
     * Does nothing and returns 0 while disabled. Example: put(3,10) then put(4,5) returns 15, and
     * a later put(3,2) returns 7 because the entry for key 3 is overwritten.
     */
    public int recordCount(int real, int value) {
        int count = 0;
        if (SdkState.state.isEnabled()) {
            if (counts != null) {
                counts.put(real, value);
            }
            count = totalCount();
        }
        return count;
    }

    public final int totalCount() {
        int count = 0;
        if (counts != null) {
            for (int i = 0; i < counts.size(); i++) {
                count += counts.valueAt(i);
            }
        }
        return count;
    }

    public Settings getSettings() {
        return settings;
    }

    public DelayedScheduler getDelayedScheduler() {
        return delayedScheduler;
    }

    public CrashInfo getLifecycleScheduler() {
        return lifecycleScheduler;
    }

    public StorageConfig getStorageConfig() {
        return storageConfig;
    }

    public StatusReporter getStatusReporter() {
        return statusReporter;
    }

    /**
     * Registered during setup for screen-on, user-present and connectivity-change. Only screen-on
     * and connectivity actions have branches here, so user-present broadcasts are ignored.
     */
    public class StateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(Constants.SCREEN_ON)) {
                // Logged only when tracking is enabled and the device falls in bucket 1; the
                // scheduling below runs either way.
                if (AppInfo.isTrackingEnabled() && Buckets.isInBucket(AppInfo.getContext(), 1)) {
                    EventDispatcher.getInstance().logEvent("xalex_screen_on");
                }
                taskRunner.postDelayed("screen", 500);
                uploader.postDelayed("screen",500);
                statusReporter.setStatus(1);
                taskRunner.cancelPending();
                settings.scheduleDelayed("screen", 500);
                delayedScheduler.scheduleDelayed("screen", 500);
                lifecycleScheduler.scheduleDelayed("screen", 500);
                Bundle bundle = new Bundle();
                bundle.putInt("a_bg_cad_key", 128);
                cadReporter.attach(bundle);
                TriggerReporter.reportEvent(context, session, "screen_on");
            } else if (action.equals(Constants.CONNECTIVITY_CHANGE)) {
                if (context != null) {
                    ConnectivityManager connectivityManager;
                    try {
                        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (connectivityManager == null) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    NetworkInfo info = null;
                    try {
                        info = connectivityManager.getActiveNetworkInfo();
                    } catch (Exception ignored) {
                    }
                    // Work starts only when an active network exists and is available; a
                    // connectivity loss does nothing. A lookup failure leaves info null, so that
                    // case is skipped too.
                    if (info != null && info.isAvailable()) {
                        statusReporter.setStatus(3);
                        taskRunner.cancelPending();
                        taskRunner.postDelayed("network", 500);
                        uploader.postDelayed("network", 500);
                        settings.scheduleDelayed("network", 500);
                        delayedScheduler.scheduleDelayed("network", 500);
                        lifecycleScheduler.scheduleDelayed("network", 500);
                        TriggerReporter.reportEvent(context, session, "network_changed");
                    }
                }
            }
        }
    }


    // The screen counts as on while any display is not in STATE_OFF
    public final boolean checkScreenOn(Context context) {
        // Starts false, so any exception or an empty display list reports the screen as off.
        boolean result = false;
        try {
            // Below API 20 the PowerManager.isScreenOn answer is returned directly, and the
            // display loop is skipped.
            if (Build.VERSION.SDK_INT < 20) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                return powerManager.isScreenOn();
            }
            DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            for (Display display : dm.getDisplays()) {
                if (display.getState() != Display.STATE_OFF) {
                    result = true;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }
}
