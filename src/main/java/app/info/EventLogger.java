package app.info;

import android.app.Application;

/**
 * The event logger: started with the class that supplies its session values, which it creates.
 */
public final class EventLogger {
    private static volatile Application application;
    private static volatile BaseInfoProvider provider;

    public static void start(Application app, Class<? extends BaseInfoProvider> providerClass) {
        application = app;
        try {
            provider = providerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(providerClass.getName(), e);
        }
    }
}
