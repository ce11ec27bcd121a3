/*
 * Keeps a parsed ConfigEntry for each integer type in a concurrent map and falls back to one
 * shared default entry for types not yet loaded. Loading reads a JSON string from the SDK
 * settings, where only type 1 has a key. It parses two optional nested objects into the entry's
 * values and ranges, then replaces the map slot. Readers see the default until loadDefaults or
 * loadFromPrefs has run.
 */
package priberen.galnonix.Na2t25st.itooit23V.config;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import sdk.core.api.SdkFacade;
import priberen.galnonix.Na2t25st.itooit23V.constants.StringConstants;
import sdk.client.core.settings.model.ConfigEntry;

import sdk.app.core.host.StringDecoder;

public class ConfigCache {
	/**
	 * This entry is returned for every missing type, so any change to it would show up for all of
	 * them.
	 */
	public final static ConfigEntry defaultEntry = new ConfigEntry();
	public final ConcurrentHashMap<Integer, ConfigEntry> entries = new ConcurrentHashMap<>();

	/**
	 * INSTANCE is created when Holder is first loaded, so construction is lazy and made
	 * thread-safe by class initialization.
	 */
	public static class Holder {
		public static ConfigCache getInstance() {
			return INSTANCE;
		}

		public static final ConfigCache INSTANCE = new ConfigCache();
	}

	public static ConfigCache getInstance() {
		return Holder.getInstance();
	}

	public ConfigEntry getEntry(int type) {
		ConfigEntry entry = entries.get(type);
		if (entry == null) {
			return defaultEntry;
		}
		return entry;
	}

	/**
	 * Any type other than 1 gives an empty string, which parseEntry turns into an entry with every
	 * field at its default.
	 */
	public final String keyFor(int type) {
		String key = "";
		if (type == 1) {
			key = SdkFacade.getStringOrDefault(
					StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringConstants.prefsKey);
		}
		return key;
	}

	public void loadFromPrefs(int type) {
		String key = keyFor(type);
		storeEntry(type, key);
	}

	public void loadDefaults() {
		loadFromPrefs(1);
	}

	public final ConfigEntry parseEntry(int type, String prefsKey) {
		ConfigEntry entry = new ConfigEntry();
		// Null or empty input skips parsing. Malformed JSON throws in the JSONObject constructor,
		// and the exception is logged, so the result is an all-default entry.
		if (!TextUtils.isEmpty(prefsKey)) {
			try {
				JSONObject json = new JSONObject(prefsKey);
				JSONObject values = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
				JSONObject ranges = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

				if (values != null) {
					// optInt falls back to -1 when a key is missing or its value is not numeric.
					// Ranges get -1 only when the ranges object is present; if it is absent, they
					// stay 0.
					entry.values.sampleRate = values.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),-1);
					entry.values.timeout = values.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),-1);
					entry.values.maxEvents = values.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),-1);
					entry.values.minInterval = values.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),-1);
					entry.values.retryCount = values.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),-1);

				}
				if (ranges != null) {
					entry.ranges.start = ranges.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),-1);
					entry.ranges.end   = ranges.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),-1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return entry;
	}

	public void storeEntry(int type, String prefsKey) {
		ConfigEntry entry = parseEntry(type, prefsKey);
		// put replaces any earlier entry for the type, so a reload overwrites the old entry
		// instead of merging with it.
		entries.put(type, entry);
	}
}
