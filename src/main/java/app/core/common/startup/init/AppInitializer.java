package app.core.common.startup.init;

import android.app.Application;

/**
 * The once-only work that waits for the install's attribution; there is none to do.
 */
public final class AppInitializer extends calmeTo.Na2t25st.Na2t25st.N2t2tttee.init.AppInitializer {
    public static final AppInitializer instance = new AppInitializer();

    /**
     * Nothing needs to run once attribution is known, so the override stays empty.
     */
    @Override
    public void onInit(Application app) {
    }
}
