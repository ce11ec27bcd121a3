package sdk.core.account.common.session;

import android.content.Context;

import sdk.core.api.SdkFacade;

/** The channels that account requests report: the user's and the build's, both the app's channel. */
public final class SessionInfo {

    /**
     * Both methods answer the same SdkFacade channel, so they never differ.
     */
    public static String getUserChannel(Context context) {
        return SdkFacade.getChannel();
    }

    public static String getChannelId(Context context) {
        return SdkFacade.getChannel();
    }
}
