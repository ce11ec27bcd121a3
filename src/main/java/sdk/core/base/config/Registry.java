/*
 * Static holders for the SDK's shared pieces: a tracker, an event dispatcher, an event handler and
 * a list of result listeners. Each setter replaces the single value held, and each getter answers
 * null until its setter has run. The volatile fields let a value set on one thread be seen on
 * others.
 */
package sdk.core.base.config;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.core.api.SdkFacade;

/**
 * The SDK's shared state behind {@link SdkFacade}: the tracker that answers for the app, the event dispatcher and
 * legacy config that a host may supply, and the listeners that add data to the SDK's reports.
 */
public final class Registry {

    /** What the SDK knows about the app; set once by {@link SdkFacade#init}. */
    public interface Tracker {
        Application getApplication();

        Context getContext();

        String getDeviceId();

        String getAppId();

        String getAppName();

        String getAppLabel();

        long getCacheSize();

        String getSplitName();

        int getVersionCode();

        long getTotalMemory();

        long getAvailableMemory();

        boolean checkPackageMatch();

        boolean isDebugEnabled();

        boolean isOfflineMode();

        boolean isAppInstalled();

        boolean isDebugBuild();

        String getOsVersion();

        int getIconRes();

        List<String> getTags();

        String getChannelId();

        String getServerUrl();

        String getDeviceModel();

        long getInstallTime();
    }

    /**
     * Registers callbacks for one or more identifiers, and reads string values, either plain or
     * from a named file, each with a default for when nothing is found.
     */
    public interface EventDispatcher {
        void registerEventListener(SdkFacade.EventCallback callback, String... identifiers);

        void registerListener(SdkFacade.MessageCallback callback, String... identifiers);

        String getString(String key, String defaultValue);

        String getProperty(String filename, String key, String defaultValue);
    }

    /**
     * Receives one event as an id, a code and a bundle of data.
     */
    public interface EventHandler {
        void onEvent(String id, int code, Bundle data);
    }

    public interface ResultListener {
        void onDataReceived(Bundle data, Context context);
    }

    /**
     * Null until setTracker runs; any caller of getTracker has to allow for that.
     */
    private static volatile Tracker tracker;
    private static volatile EventDispatcher eventDispatcher;
    private static volatile EventHandler eventHandler;
    /**
     * A copy-on-write list, so listeners can be added while another thread iterates over it; add
     * does not check for duplicates, so the same listener can appear twice.
     */
    private static final List<ResultListener> listeners = new CopyOnWriteArrayList<>();

    public static Tracker getTracker() {
        return tracker;
    }

    /**
     * A later call replaces the tracker, and null is accepted as well.
     */
    public static void setTracker(Tracker value) {
        tracker = value;
    }

    public static EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public static EventHandler getEventHandler() {
        return eventHandler;
    }

    public static void setEventHandler(EventHandler value) {
        eventHandler = value;
    }

    public static void setEventDispatcher(EventDispatcher value) {
        eventDispatcher = value;
    }

    public static void addListener(ResultListener listener) {
        listeners.add(listener);
    }
}
