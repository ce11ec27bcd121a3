package app.sdk.core.analytics.setup;

import android.app.Application;

import app.sdk.core.framework.init.AppInitializer;
import app.push.listener.PushInitializer;

public final class PushAppInitializer extends AppInitializer {
    public static final PushAppInitializer INSTANCE = new PushAppInitializer();

    @Override
    public void onInit(Application application) {
        PushInitializer.initialize(application);
    }
}
