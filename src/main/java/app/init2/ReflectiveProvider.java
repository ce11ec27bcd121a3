package app.init2;

import app.info.BaseInfoProvider;
import sdk.core.api.SdkFacade;

/**
 * The event session's provider: the {@link BaseInfoProvider} class named by the key the SDK is started with, created
 * by reflection; its values go with every upload.
 */
public class ReflectiveProvider {
    public final BaseInfoProvider provider;

    public ReflectiveProvider(String className) throws ReflectiveOperationException {
        // The named class must exist, have an accessible no-argument constructor and extend
        // BaseInfoProvider. Otherwise a reflective exception or a ClassCastException propagates.
        provider = (BaseInfoProvider) Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public BaseInfoProvider getProvider() {
        return provider;
    }

    public int getVersionCode() {
        // The version code comes from SdkFacade, not from the provider.
        return SdkFacade.getVersionCode();
    }
}
