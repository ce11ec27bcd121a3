/*
 * Exposes the running Application through a companion object that fetches it from SdkFacade on
 * each call.
 */
package runtime.app;

import android.app.Application;

import sdk.core.api.SdkFacade;

/** The running app. */
public final class AppRuntime {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Application getApplication() {
            return SdkFacade.getApplication();
        }
    }
}
