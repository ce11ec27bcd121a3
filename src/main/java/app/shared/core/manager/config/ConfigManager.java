package app.shared.core.manager.config;

import android.content.Context;

import app.main.common.ObfuscatedStrings.dialog.LinkUrls;

/** The addresses of the user agreement and the privacy policy, the ones the consent dialog links to. */
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is cached here; each call asks LinkUrls again with the given context.
     */
    public String getUserAgreementUrl(Context context) {
        return LinkUrls.Companion.termsOfUseUrl(context);
    }

    public String getPrivacyPolicyUrl(Context context) {
        return LinkUrls.Companion.privacyPolicyUrl(context);
    }
}
