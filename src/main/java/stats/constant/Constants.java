/*
 * Aliases for the Android broadcast actions of screen on, user unlock and connectivity change.
 */
package stats.constant;

import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * The broadcasts the event SDK listens to.
 */
public class Constants {
    public static final String SCREEN_ON = Intent.ACTION_SCREEN_ON;
    public static final String USER_PRESENT = Intent.ACTION_USER_PRESENT;
    public static final String CONNECTIVITY_CHANGE = ConnectivityManager.CONNECTIVITY_ACTION;
}
