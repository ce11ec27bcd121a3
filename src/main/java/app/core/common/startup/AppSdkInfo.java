/*
 * Provides app identity to SdkInfoRegistry, which registers an instance during onCreate and
 * activates it after privacy agreement. Both values are a decoded fragment followed by the
 * application's prefix, with no trailing fragment, unlike the other providers.
 */
package app.core.common.startup;

import android.app.Application;

import app.core.common.info.AppInfo;
import sdk.app.core.host.StringDecoder;

import sdk.core.info.SdkInfoImpl;

public final class AppSdkInfo extends SdkInfoImpl {
    final Application application;
    public AppSdkInfo(Application application){
        super();
        this.application = application;
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}
                , new byte[]{})
                + AppInfo.locator.get()
                .getPrefix(application);
    }

    @Override
    public String getExtra() {
        return StringDecoder.decode(new byte[]{}
                , new byte[]{})
                + AppInfo.locator.get()
                .getPrefix(application);
    }
}
