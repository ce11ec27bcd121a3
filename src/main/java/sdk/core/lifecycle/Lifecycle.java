package sdk.core.lifecycle;

/**
 * The ad SDK's view of an activity's lifecycle (the ad part's).
 */
public final class Lifecycle {
    /** The state of the activity that an ad provider is asked about. */
    public static final class ActivityState {
    }
}
