package app.sdk.info.util;

import android.content.Context;

import java.util.UUID;

/**
 * Makes the token that names one upload batch.
 */
public class SessionHelper {
    public static String makeToken(Context context) {
        // The context is not read; each call gives a fresh random UUID, so each batch gets its own
        // token.
        return UUID.randomUUID().toString();
    }
}
