/*
 * Builds the label that AppLifecycle passes to LabelManager.init, made from the application's
 * prefix placed between two decoded fragments.
 */
package app.core.common.startup;

import android.app.Application;

import app.core.common.info.AppInfo;
import sdk.app.core.host.StringDecoder;

import sdk.label.core.LabelProvider;

public final class AppLabel extends LabelProvider {
    private final Application application;

    public AppLabel(Application application){
        this.application = application;
    }

    @Override
    public String getLabel() {
        // The prefix is looked up again on each call, not cached.
        return StringDecoder.decode(new byte[]{}
                , new byte[]{})
                + AppInfo.locator.get()
                .getPrefix(application)
                + StringDecoder.decode(new byte[]{}
                , new byte[]{});
    }
}
