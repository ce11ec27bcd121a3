package sdk.startup.core;

/**
 * Whether the startup SDK guards the app's start; the app switches it off while it starts.
 */
public final class StartupGuard {
    /**
     * On until the app switches it off. volatile, so a change from any thread is seen by later
     * reads.
     */
    private static volatile boolean enabled = true;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
