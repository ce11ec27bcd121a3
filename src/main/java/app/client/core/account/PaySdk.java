package app.client.core.account;

import sdk.core.api.SdkFacade;

import app.account.sdk.core.store.AccountStore;
import app.sync.CacheRecord;

/** The signed-in account as the account SDK keeps it (null when none). */
public final class PaySdk {
    public static final PaySdk INSTANCE = new PaySdk();

    /**
     * Looked up on every call through the SDK facade's context. Nothing is cached here.
     */
    public CacheRecord getCachedRecord() {
        return AccountStore.getCachedRecord(SdkFacade.getContext());
    }
}
