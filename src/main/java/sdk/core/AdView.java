package sdk.core;

/**
 * An ad's view that an ad provider may create (the ad part's; this build shows no ads).
 */
public class AdView {
}
