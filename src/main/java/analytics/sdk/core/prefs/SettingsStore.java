/*
 * Static aliases that expose LocalStore's storage calls under the SDK's settings names; each
 * forwards its arguments unchanged and adds no logic of its own.
 */
package analytics.sdk.core.prefs;

import java.util.List;

import sdk.core.internal.storage.LocalStore;

/**
 * The event SDK's settings, which live in the {@link LocalStore}; the legacy values are migrated into it.
 */
public class SettingsStore extends LocalStore {
    public static String getOrCreateId(String incomingId) {
        return resolveId(incomingId);
    }

    public static void putIfNotBlank(String value) {
        putIfNonEmpty(value);
    }

    public static void putLegacyId(String value) {
        setUserKey(value);
    }

    public static void putLegacyName(String value) {
        putRaw(value);
    }

    public static long getLong(String key, long defaultValue) {
        // Qualified with LocalStore because this static getLong hides the inherited one; an
        // unqualified call would recurse into itself.
        return LocalStore.getLong(key, defaultValue);
    }

    public static void putRecord(String raw, long firstSeen, long lastSeen) {
        saveRecord(raw, firstSeen, lastSeen);
    }

    public static void setAccountNames(List<String> names) {
        saveHistory(names);
    }
}
