package app.info;

import android.app.Application;

import analytics.core.Analytics;

/**
 * The event logger: started with the class that supplies its session values, which it creates.
 */
public final class EventLogger {
    private static volatile BaseInfoProvider provider;

    public static void start(Application app, Class<? extends BaseInfoProvider> providerClass) {
        try {
            // A missing, inaccessible or throwing constructor is rethrown as
            // IllegalArgumentException naming the class, and the SDK is then not started.
            provider = providerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(providerClass.getName(), e);
        }
        // The event SDK starts with the provider class as its key and makes its own session provider from it.
        Analytics.getInstance().init(providerClass.getName());
    }
}
