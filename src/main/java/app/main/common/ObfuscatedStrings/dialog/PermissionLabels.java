/*
 * Implements IdentityProvider by reading the app id and channel from string resources through the
 * given context.
 */
package app.main.common.ObfuscatedStrings.dialog;

import android.content.Context;

import com.melrodex.yuji.R;

import framework.modules.common.services.IdentityProvider;

/**
 * Supplies the app id and channel from string resources.
 */
public final class PermissionLabels implements IdentityProvider {

    /**
     * Holds no state, so this one shared instance can serve every caller.
     */
    public static final PermissionLabels INSTANCE = new PermissionLabels();

    @Override
    public String getAppId(Context context) {
        return context.getString(R.string.app_id);
    }

    @Override
    public String getChannel(Context context) {
        return context.getString(R.string.channel);
    }
}
