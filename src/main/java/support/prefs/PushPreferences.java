package support.prefs;

import android.content.Context;

import sdk.core.api.SdkFacade;

/**
 * The push engine's stored values (tokens, client id, bind time, app version); "" when a key has none.
 */
public class PushPreferences {
    public static final String NAME = "push_prefs";

    public static void putString(String key, String value) {
        // Writes through the SDK's context while reads take the caller's; both open the same file
        // by NAME. apply() writes in the background, but later reads in this process see the
        // value.
        SdkFacade.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
