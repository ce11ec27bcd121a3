/*
 * Caches a numeric mode and a string value read from preferences, hands configuration and report
 * payloads to the shared ConfigStore, and schedules delayed follow-up work on the Bolts background
 * executor. getCachedMode and loadValue keep their results in static fields, so later calls skip
 * preferences once a usable value has been read. saveConfig triggers loadValue after six seconds
 * when the SDK is in offline mode.
 */
package sdk.service.config;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import androidx.work.Data;

import sdk.app.core.host.StringDecoder;

import org.json.JSONObject;

import sdk.core.api.SdkFacade;
import sdk.base.common.settings.StatusStore;
import sdk.service.config.sync.ConfigStore;
import sdk.storage.prefs.PrefsUtils;

import bolts.Continuation;
import bolts.Task;

public class RemoteConfig {
	public static final String configKey = new String(StringDecoder.decode(new byte[]{}, new byte[]{}));
	public static String cachedValue = "";
	/**
	 * -2 marks an unresolved mode; only 0 and 1 are treated as settled and stop further lookups.
	 */
	public static int cachedMode = -2;
	/**
	 * Set on the first getCachedMode call, so the delayed report is considered at most once per
	 * process, even when tracking is disabled at that moment.
	 */
	public static boolean initialized = false;

	// Resolves the mode from memory, the status store, then preferences; the first call also schedules a report.
	public static int getCachedMode() {
		int mode = cachedMode;
		int resolvedMode = -2;
		if (mode != 1 && mode != 0) {
			int stored = StatusStore.getStatus();
			if (stored != 1 && stored != 0) {
				String storedMode = readPref(StringTable.tableName, -2 + "");
				if (!TextUtils.isEmpty(storedMode)) {
					try {
						resolvedMode = Integer.parseInt(storedMode);
					} catch (NumberFormatException e) {
						// keep the default
					}
					// A stored value that fails to parse leaves -2 cached; an empty preference
					// leaves the cache untouched, so the next call looks it up again.
					cachedMode = resolvedMode;
				}
			} else {
				cachedMode = stored;
				resolvedMode = stored;
			}
		} else {
			resolvedMode = cachedMode;
		}
		if (!initialized) {
			initialized = true;
			if (SdkFacade.isTrackingEnabled()) {
				Task.delay(1000L).continueWith(new Continuation<Void, Object>() {
					@Override
					public Object then(Task<Void> task) throws Exception {
						RemoteConfig.submitReport();
						return null;
					}
				}, Task.BACKGROUND_EXECUTOR);
			}
		}
		return resolvedMode;
	}

	/**
	 * Builds a two-field payload (a long of 0 and a string) and stores it in the ConfigStore under
	 * its own key.
	 */
	public static void submitReport() {
		Data.Builder reportBuilder = new Data.Builder();
		reportBuilder.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
		reportBuilder.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		Data inputData = reportBuilder.build();

		ConfigStore store = ConfigStore.getStore();
		store.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), inputData);
	}

	public static void saveConfig(ConfigProvider config) {
		System.currentTimeMillis();
		ConfigStore.getStore().applyConfig(config);
		if (SdkFacade.isOfflineMode()) {
			Task.delay(6000L).continueWith(new Continuation<Void, Object>() {
				@Override
				public Object then(Task<Void> task) throws Exception {
					RemoteConfig.loadValue();
					return null;
				}
			}, Task.BACKGROUND_EXECUTOR);
		}
	}

	public static String readPref(String key, String fallback) {
		return PrefsUtils.getString(SdkFacade.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), key, fallback);
	}

	public static String loadValue() {
		// Only a non-empty result is cached, so an empty or unparsable stored JSON is re-read on
		// every call and yields an empty string.
		if (!TextUtils.isEmpty(cachedValue)) {
			return cachedValue;
		}
		String json = readPref(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
		if (!TextUtils.isEmpty(json)) {
			String result = "";
			try {
				result = new JSONObject(json).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
			} catch (Exception e) {
				// ignored
			}
			if (!TextUtils.isEmpty(result)) {
				cachedValue = result;
			}
			return result;
		}
		return "";
	}

	public static Map<String, ?> getAllEntries() {
		return PrefsUtils.getAll(SdkFacade.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public static void setExecutor(ExecutorService executor) {
		ConfigStore store = ConfigStore.getStore();
		store.setExecutor(executor);
	}

}
