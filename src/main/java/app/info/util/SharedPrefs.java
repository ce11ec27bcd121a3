/*
 * Wraps two SharedPreferences stores, both obtained through CachedPreferences with the SDK
 * context: a primary store named prefsName and a secondary store whose name is decoded separately.
 * Getters read with a default supplied by the caller, and each put method writes one value through
 * an editor and calls apply, which updates memory at once and writes to disk asynchronously.
 */
package app.info.util;

import android.content.SharedPreferences;
import sdk.core.api.SdkFacade;
import app.common.storage.prefs.CachedPreferences;
import sdk.app.core.host.StringDecoder;

public class SharedPrefs {
    /**
     * Computed once when the class is first loaded, so the channel name in effect at that moment
     * fixes the store name for the rest of the process.
     */
    public static final String prefsName = NotificationConfig.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only stages the value in the caller's editor; nothing is stored until the caller calls apply
     * or commit on that editor.
     */
    public static void putIntTo(String key, int value, SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static long getLongSecondary(String key, long defValue) {
        return getSecondaryPrefs().getLong(key, defValue);
    }

    /**
     * Returns an editor on the primary store; its changes take effect only after apply or commit.
     */
    public static SharedPreferences.Editor getEditor() {
        return CachedPreferences.getInstance(SdkFacade.getContext(), prefsName).edit();
    }

    public static boolean getBooleanSecondary(String key, boolean defValue) {
        return getSecondaryPrefs().getBoolean(key, defValue);
    }

    /**
     * Writes to the secondary store, so reading the same key through getBoolean, which uses the
     * primary store, returns the default.
     */
    public static void putBooleanSecondary(String key, boolean value) {
        SharedPreferences.Editor editor = getSecondaryEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static SharedPreferences getPrefs() {
        return CachedPreferences.getInstance(SdkFacade.getContext(), prefsName);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putLongSecondary(String key, long value) {
        SharedPreferences.Editor editor = getSecondaryEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * The secondary store's name does not depend on the channel name, unlike prefsName.
     */
    public static SharedPreferences getSecondaryPrefs() {
        return CachedPreferences.getInstance(SdkFacade.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static SharedPreferences.Editor getSecondaryEditor() {
        return CachedPreferences.getInstance(SdkFacade.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).edit();
    }
}
