package analytics.sdk.core.prefs;

import android.content.Context;

import sdk.core.api.SdkFacade;

/**
 * The id the store keeps when it has none: the channel with the install's client id.
 */
public class IdentifierFactory {
    public static String buildChannelString(Context context) {
        // The two values are joined by an underscore, so "gp" and "abc" give "gp_abc".
        return SdkFacade.getChannel() + "_" + SdkFacade.getServerUrl();
    }
}
