package sdk.service.config.sync;

import androidx.work.Data;

import java.util.concurrent.ExecutorService;

import sdk.service.config.ConfigProvider;
import sdk.service.config.DefaultConfig;

/**
 * The config SDK's state: the configuration it was given (the default one until then), the executor its fetches may
 * run on, and the fetch requests, which go to {@link ReportScheduler} at once.
 */
public class ConfigStore {
    private static final ConfigStore STORE = new ConfigStore();

    /**
     * volatile, so a config or executor set on one thread is seen by reads on others.
     */
    public volatile ConfigProvider config;
    public volatile ExecutorService executor;

    public static ConfigStore getStore() {
        return STORE;
    }

    public ConfigProvider getConfig() {
        ConfigProvider current = config;
        // Until a config is applied, each call builds a fresh DefaultConfig, which is never
        // stored.
        return current == null ? new DefaultConfig() : current;
    }

    public void applyConfig(ConfigProvider config) {
        this.config = config;
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    // Fetches the configuration for the request under this name.
    public void putValue(String name, Data data) {
        // While the config is disabled, the request is dropped, not queued.
        if (getConfig().isEnabled()) {
            // A delay of 0 schedules it at once.
            ReportScheduler.scheduleReport(data, 0);
        }
    }
}
