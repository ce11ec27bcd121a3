package sdk.core;

/** A notification source that an AdProvider may create for an activity state; the app's provider creates none. */
public interface NotificationFactory {
}
