package sdk.analytics.core;

/**
 * The analytics client: holds the app's key and the callback that supplies its values.
 */
public final class AnalyticsClient {
    public static final AnalyticsClient INSTANCE = new AnalyticsClient();

    /**
     * volatile, because the key and callback may be set on one thread and read on another; the
     * last set wins.
     */
    private volatile String clientAnalyticKey;
    private volatile AnalyticsCallback clientAnalyticListener;

    public void setClientAnalyticKey(String key) {
        this.clientAnalyticKey = key;
    }

    public void setClientAnalyticListener(AnalyticsCallback listener) {
        this.clientAnalyticListener = listener;
    }
}
