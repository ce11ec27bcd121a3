package sdk.core.lifecycle;

/** Activity states as the ad provider sees them. */
public final class Lifecycle {
    public enum ActivityState {
        /**
         * Listed in the order an activity passes through them.
         */
        CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }
}
