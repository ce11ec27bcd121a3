package sdk.core.info;

/**
 * Holds the app's SDK ids; they are put to use once the user has agreed to the privacy terms ({@link #activate}).
 */
public final class SdkInfoRegistry {
    private static volatile SdkInfoImpl info;
    private static volatile boolean active;

    public static void register(SdkInfoImpl value) {
        info = value;
    }

    /**
     * Reads info once: activating before register leaves it off until activate runs again;
     * register(null) afterwards leaves it on.
     */
    public static void activate() {
        active = info != null;
    }
}
