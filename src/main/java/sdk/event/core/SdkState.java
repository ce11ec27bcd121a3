package sdk.event.core;

/**
 * Whether the event SDK runs, and when it was set up.
 */
public class SdkState {
    public static final SdkState state = new SdkState();

    /**
     * On from the start; startTime is 0 until init, and each init call overwrites it.
     */
    public volatile boolean enabled = true;
    public volatile long startTime;

    public boolean isEnabled() {
        return enabled;
    }

    public static void init() {
        state.startTime = System.currentTimeMillis();
    }
}
