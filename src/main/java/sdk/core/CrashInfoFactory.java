package sdk.core;

/**
 * The overlay that an ad provider may create (the ad part's; this build shows no ads).
 */
public class CrashInfoFactory {
}
