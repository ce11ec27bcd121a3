package priberen.galnonix.device;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.app.core.host.StringDecoder;

@Deprecated
public class PrefsStore {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static SharedPreferences getPrefs(Context context) {
        Context realContext = context.getApplicationContext();
        if (realContext == null) realContext = context;
        return realContext.getSharedPreferences(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                4
        );
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }
}
