package app.shared.core.manager.user;

import sdk.core.api.SdkFacade;

import app.account.sdk.core.store.AccountStore;
import app.sync.CacheRecord;
import framework.modules.common.services.SettingsStore;

/** The app's current user: refresh() takes the account that the account SDK keeps and records its user id for the app (empty when none). */
public final class UserManager {
    public static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        CacheRecord account = AccountStore.getAccount(SdkFacade.getContext());
        // With no kept account the id is set to empty rather than left at the last user's, so a
        // signed-out app has no user id.
        SettingsStore.getInstance().setUserId(account == null ? "" : account.userId);
    }
}
