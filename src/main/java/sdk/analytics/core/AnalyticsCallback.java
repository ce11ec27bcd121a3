package sdk.analytics.core;

import java.util.List;

/**
 * The values that the analytics client asks the app for.
 */
public abstract class AnalyticsCallback {
    /**
     * Implemented by the app to supply these values to the analytics client.
     */
    public abstract String getSdkName();

    public abstract String getName();

    public abstract List<String> getTags();

    public abstract String getUserId();

    public abstract String getSessionKey();
}
