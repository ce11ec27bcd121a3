/*
 * Returns the display-category locale on API levels above N, otherwise the default locale.
 */
package sdk.net;

import android.os.Build;

import java.util.Locale;

public class LocaleUtils {

    public static Locale getLocale() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        }
        return Locale.getDefault();
    }
}
