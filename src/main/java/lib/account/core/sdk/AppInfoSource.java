package lib.account.core.sdk;

import android.content.res.Resources;

import java.util.Locale;

/** The app's environment as the account SDK reads it. */
public class AppInfoSource {

    public static Locale getCurrentLocale() {
        // Gives the system locale, not the app's; getLocales needs API 24. An empty list yields
        // null, hence the fallback.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        return locale != null ? locale : Locale.getDefault();
    }
}
