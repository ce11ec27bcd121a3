/*
 * Answers the analytics client's queries for SDK name, name, user ID and session key. Each is
 * built as the application's prefix between two decoded fragments and is looked up again on every
 * call, while tags are returned as null.
 */
package app.core.common.startup;

import android.app.Application;

import app.core.common.info.AppInfo;
import sdk.app.core.host.StringDecoder;

import java.util.List;

import sdk.analytics.core.AnalyticsCallback;

public final class InfoCallback extends AnalyticsCallback {
    /**
     * Held so the prefix can be resolved on each call.
     */
    private final Application application;

    public InfoCallback(Application application){
        super();
        this.application = application;
    }
    @Override
    public String getSdkName() {
        return StringDecoder.decode(new byte[]{}
                , new byte[]{})
                + AppInfo.locator.get()
                .getPrefix(application)
                + StringDecoder.decode(new byte[]{}
                , new byte[]{});
    }
    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}
                , new byte[]{})
                + AppInfo.locator.get()
                .getPrefix(application)
                + StringDecoder.decode(new byte[]{}
                , new byte[]{});
    }
    @Override
    public List<String> getTags() {
        // No tags are provided, so the client gets null rather than an empty list.
        return null;
    }
    @Override
    public String getUserId() {
        // User ID and session key are built the same way as the names above, so any difference
        // between them lies only in the decoded fragments.
        return StringDecoder.decode(new byte[]{}
                , new byte[]{})
                + AppInfo.locator.get()
                .getPrefix(application)
                + StringDecoder.decode(new byte[]{}
                , new byte[]{});
    }

    @Override
    public String getSessionKey() {
        return StringDecoder.decode(new byte[]{}
                , new byte[]{})
                + AppInfo.locator.get()
                .getPrefix(application)
                + StringDecoder.decode(new byte[]{}
                , new byte[]{});
    }
}
