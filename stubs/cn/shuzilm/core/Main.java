package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core.Main, a vendor AAR with a native library, not served).
 * It keeps the settings it is given but answers no id: queries return null and their listeners are not called.
 */
public class Main {
    static final Map<String, String> config = new HashMap<>();

    public static void init(Context context, String key) {
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static int setData(String key, String value) {
        return -1;
    }

    public static Map getQueryID(Context context, String appid, String channel, int waitResult, Listener listener) {
        return null;
    }

    public static String getQueryID(Context context, String appid, String channel) {
        return null;
    }

    public static Map onEvent(Context context, String appid, String event, int waitResult, Listener listener) {
        return null;
    }
}
