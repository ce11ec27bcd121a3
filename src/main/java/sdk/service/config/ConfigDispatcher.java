package sdk.service.config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.core.api.SdkFacade;
import sdk.core.base.config.Registry;

/**
 * The config SDK's side of {@link SdkFacade}: settings are read from the configuration that the fetch stored,
 * properties from the app's asset files, and the listeners registered for a name hear it when a new configuration
 * carries it.
 */
public final class ConfigDispatcher implements Registry.EventDispatcher {
	/**
	 * One shared dispatcher, so all listeners live in one pair of maps.
	 */
	public static final ConfigDispatcher INSTANCE = new ConfigDispatcher();

	private final Map<String, List<SdkFacade.MessageCallback>> messageListeners = new ConcurrentHashMap<>();
	private final Map<String, List<SdkFacade.EventCallback>> eventListeners = new ConcurrentHashMap<>();

	@Override
	public void registerEventListener(SdkFacade.EventCallback callback, String... identifiers) {
		for (String identifier : identifiers) {
			// A copy-on-write list per name lets onConfig iterate while listeners are being added.
			// A callback registered twice is called twice.
			eventListeners.computeIfAbsent(identifier, key -> new CopyOnWriteArrayList<>()).add(callback);
		}
	}

	@Override
	public void registerListener(SdkFacade.MessageCallback callback, String... identifiers) {
		for (String identifier : identifiers) {
			messageListeners.computeIfAbsent(identifier, key -> new CopyOnWriteArrayList<>()).add(callback);
		}
	}

	@Override
	public String getString(String key, String defaultValue) {
		return RemoteConfig.readPref(key, defaultValue);
	}

	@Override
	public String getProperty(String filename, String key, String defaultValue) {
		return SdkFacade.readAssetProperty(filename, key, defaultValue);
	}

	// A new configuration has been stored: each listener hears the values of its names.
	public void onConfig(Map<String, String> values) {
		for (Map.Entry<String, String> entry : values.entrySet()) {
			// A name with no listener falls back to an empty list.
			for (SdkFacade.MessageCallback callback : messageListeners.getOrDefault(entry.getKey(), List.of())) {
				// Message listeners get only the value of their name.
				callback.onMessage(entry.getValue());
			}
			// For each entry, message listeners run before event listeners.
			for (SdkFacade.EventCallback callback : eventListeners.getOrDefault(entry.getKey(), List.of())) {
				// Event listeners get the name and the whole new map, not only their own value.
				callback.onEvent(entry.getKey(), values);
			}
		}
	}
}
