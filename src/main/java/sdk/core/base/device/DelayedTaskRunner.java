package sdk.core.base.device;

import android.content.Context;

/**
 * Looks up a system service by name; null when there is none or the lookup fails.
 */
public class DelayedTaskRunner {
    public static Object getSystemService(Context context, String name) {
        try {
            // Catching Throwable means even errors yield null; callers cast and null-check the
            // result.
            return context.getSystemService(name);
        } catch (Throwable t) {
            return null;
        }
    }
}
