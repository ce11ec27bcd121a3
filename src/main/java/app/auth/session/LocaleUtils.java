/*
 * Applies a given locale to an app's Resources configuration and reports the current locale,
 * choosing Android APIs by platform version.
 */
package app.auth.session;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import sdk.app.core.host.StringDecoder;

public class LocaleUtils {
    static {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Returns true only when a new configuration was pushed. A null locale, an empty language, the
     * same Locale object as the default, or any exception gives false. Locale.getDefault itself is
     * left unchanged.
     */
    public static boolean applyLocale(Resources resources, Locale localeToSwitchTo) {
        if(localeToSwitchTo == null) {
            return false;
        }
        try {
            final Locale currentLocale = Locale.getDefault();
            if (TextUtils.isEmpty(localeToSwitchTo.getLanguage()) ||
                    currentLocale == localeToSwitchTo) {
                return false;
            }
            Configuration c = new Configuration(resources.getConfiguration());
            c.locale = localeToSwitchTo;
            int i = Build.VERSION.SDK_INT;
            // On API levels above 17, left-to-right or right-to-left layout direction follows the
            // new locale.
            if(i > 17) {
                c.setLayoutDirection(localeToSwitchTo);
            }
            resources.updateConfiguration(c, resources.getDisplayMetrics());
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static Locale getCurrentLocale() {
        // From API 25 on, the display-category default is returned; below that, the general
        // default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            return Locale.getDefault();
        }
    }
}
