package app.main.common.ObfuscatedStrings.dialog;

import android.content.Context;

import com.melrodex.yuji.R;

/**
 * The addresses of the terms of use and the privacy policy that the consent dialog links to.
 */
public final class LinkUrls {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String termsOfUseUrl(Context context) {
            // Resolved on each call, so the result follows the context's current configuration,
            // such as its locale.
            return context.getString(R.string.terms_url);
        }

        public String privacyPolicyUrl(Context context) {
            return context.getString(R.string.privacy_url);
        }
    }
}
