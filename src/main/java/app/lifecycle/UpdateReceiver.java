package app.lifecycle;

import android.content.Context;

import sdk.core.api.SdkFacade;

/**
 * The app-wide holder that the download code asks for the app's context.
 */
public final class UpdateReceiver {
    private static final UpdateReceiver INSTANCE = new UpdateReceiver();

    public static UpdateReceiver getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return SdkFacade.getContext();
    }
}
