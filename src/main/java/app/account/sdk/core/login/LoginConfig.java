/*
 * Sign-in settings the SDK reads through getters, plus a field whose initialisation runs preload.
 */
package app.account.sdk.core.login;

import android.os.Bundle;

import sdk.app.core.host.StringDecoder;

public interface LoginConfig {

    String getAppId();

    String getAppKey();

    String getAppSecret();

    int[] getLoginTypes();

    boolean isDebug();

    String getToken();

    Bundle getExtras();

    String getSource();

    String getChannelId();

    /**
     * Interface fields are implicitly static final, so preload runs once when the interface is
     * initialised and this field is then always true.
     */
    boolean preloaded = preload();

    // Decodes these strings once when the interface is initialised; the results are discarded.
    static boolean preload() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        return true;
    }

}
