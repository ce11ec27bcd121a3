/*
 * Static accessors that each read one field of the type 1 entry, fetched again on every call. They
 * return -1 until the cache is loaded and pick up a reload immediately.
 */
package priberen.galnonix.Na2t25st.itooit23V.config;

import sdk.client.core.settings.model.ConfigEntry;

public class ConfigReader {

	public static int getSampleRate() {
		return getConfigEntry().values.sampleRate;
	}

	public static int getTimeout() {
		return getConfigEntry().values.maxEvents;
	}

	public static int getTimeoutValue() {
	  	return getConfigEntry().values.timeout;
	}

	public static int getMinInterval() {
		return getConfigEntry().values.minInterval;
	}

	public static int getBatchSize() {
		return getConfigEntry().values.retryCount;
	}

	public static ConfigEntry getConfigEntry() {
		return ConfigCache.getInstance().getEntry(1);
	}
}
