/*
 * onInit runs a new AttributionInitializer against the given Application each time it is called;
 * INSTANCE offers a ready shared instance of this final class.
 */
package app.sdk.core.analytics.setup;

import android.app.Application;

import calmeTo.Na2t25st.Na2t25st.N2t2tttee.init.AppInitializer;
import sdk.modules.push.plugin.AttributionInitializer;

public final class PushAppInitializer extends AppInitializer {
    public static final PushAppInitializer INSTANCE = new PushAppInitializer();

    @Override
    public void onInit(Application application) {
        new AttributionInitializer().initialize(application);
    }
}
