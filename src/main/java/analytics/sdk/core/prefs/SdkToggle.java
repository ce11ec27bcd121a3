package analytics.sdk.core.prefs;

/**
 * An SDK configuration that can be switched on and off.
 */
public interface SdkToggle {
}
