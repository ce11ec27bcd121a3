package sdk.event.core.dispatch;

import android.content.Context;

import app.info.util.SharedPrefs;

/**
 * Whether records carry the extra device values (app name, device model, platform): a flag in the SDK's settings,
 * off unless set.
 */
public class VadStatus {
    public static final String KEY = "vad_enabled";

    public static boolean isVadEnabled(Context context) {
        // Off until true is stored under KEY; renaming KEY turns it off.
        return SharedPrefs.getBoolean(KEY, false);
    }
}
