package app.core.bootstrap.storage;

import android.content.Context;

/**
 * Where the pay session keeps its last equities between starts: one preferences file and key, written by the
 * session and read back by the sync manager.
 */
public final class PrefsHelper {
    /**
     * The session writes and the sync manager reads with these same two names. Change one side
     * only and nothing is read back.
     */
    public static final String prefsName = "pay_session";
    public static final String prefsKey = "equities";

    public static void putString(String name, Context context, String key, String value) {
        calmeTo.Na2t25st.Na2t25st.N2t2tttee.prefs.PrefsHelper.putString(name, context, key, value);
    }

    public static String getString(String name, Context context, String key, String defValue) {
        return calmeTo.Na2t25st.Na2t25st.N2t2tttee.prefs.PrefsHelper.getString(name, context, key, defValue);
    }
}
