package sdk.core.module;

import android.content.Context;

/** The application context that the SDK modules were started with (priberen.a1o.AppInitializer). */
public final class AppContextHolder {
    /**
     * Null until set; not volatile, so set it before other threads read it.
     */
    public static Context context;

    public static void setApplicationContext(Context applicationContext) {
        context = applicationContext;
    }
}
