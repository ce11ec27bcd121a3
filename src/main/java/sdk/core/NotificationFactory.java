package sdk.core;

/**
 * Makes an ad's notification for an ad provider (the ad part's; this build shows no ads).
 */
public class NotificationFactory {
}
