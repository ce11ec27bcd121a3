package sdk.event.core.util;

import app.info.util.SharedPrefs;

/**
 * The event SDK's preferences, which are {@link SharedPrefs}.
 */
public class Prefs extends SharedPrefs {
}
