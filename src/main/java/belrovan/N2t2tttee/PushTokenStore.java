package belrovan.N2t2tttee;

import sdk.core.api.SdkFacade;
import push.util.Prefs;

public class PushTokenStore {

    public static String getRefreshToken() {
        return Prefs.getString(SdkFacade.getContext(), "_fcm_refresh_token");
    }

    public static void setRefreshToken(String s) {
        Prefs.putString("_fcm_refresh_token", s);
    }

    public static String getJpushRefreshToken() {
        return Prefs.getString(SdkFacade.getContext(), "_fcm_refresh_token_jpush");
    }

    public static void setJpushRefreshToken(String str) {
        Prefs.putString("_fcm_refresh_token_jpush", str);
    }
}
