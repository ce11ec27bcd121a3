package sdk.core;

/** An ad view that an AdProvider may create for a banner or an interstitial; the app's provider creates none. */
public interface AdView {
}
