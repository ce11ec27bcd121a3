package app.info.util;

import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import sdk.core.api.SdkFacade;

/**
 * Whether the event SDK may use the network: only once the user has given the privacy agreement.
 */
public class ConsentChecks {
    public static boolean isNetworkAllowed() {
        // This is the imported dialog-package FlagStore, not this package's FlagStore.
        return FlagStore.Holder.INSTANCE.getInstance().isEnabled(SdkFacade.getContext());
    }
}
