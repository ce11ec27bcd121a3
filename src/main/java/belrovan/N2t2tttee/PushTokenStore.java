/*
 * Reads and writes push refresh tokens in PushPreferences under two fixed keys; reads take the
 * SDK's global context, writes take none.
 */
package belrovan.N2t2tttee;

import sdk.core.api.SdkFacade;
import support.prefs.PushPreferences;

public class PushTokenStore {

    public static String getRefreshToken() {
        return PushPreferences.getString(SdkFacade.getContext(), "_fcm_refresh_token");
    }

    public static void setRefreshToken(String token) {
        PushPreferences.putString("_fcm_refresh_token", token);
    }

    public static String getJpushRefreshToken() {
        return PushPreferences.getString(SdkFacade.getContext(), "_fcm_refresh_token_jpush");
    }

    public static void setJpushRefreshToken(String token) {
        PushPreferences.putString("_fcm_refresh_token_jpush", token);
    }

    /**
     * The generic stored-token pair reads and writes the jpush key, not the plain one, so both
     * ends see the same value.
     */
    public static String getStoredToken() {
        return getJpushRefreshToken();
    }

    public static void setStoredToken(String token) {
        setJpushRefreshToken(token);
    }
}
