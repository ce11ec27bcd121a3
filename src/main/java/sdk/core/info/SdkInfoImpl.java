package sdk.core.info;

/**
 * The ids that the app gives the SDK.
 */
public abstract class SdkInfoImpl {
    public abstract String getAppId();

    public abstract String getExtra();
}
