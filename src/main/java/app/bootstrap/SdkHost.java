package app.bootstrap;

import app.barrage.presenter.LoginChecker;

import java.util.Map;

/**
 * The pay SDK's host: the configuration the app hands in, its login bridge and the state the SDK reads of it.
 * The SDK's parts reach it under several handles (Companion, current, holder, host, kernel, sdk, hostState); all
 * name this one instance.
 */
public final class SdkHost {
    /**
     * Every static handle below points at this one instance, so state set through any handle is
     * seen through all of them.
     */
    public static final SdkHost INSTANCE = new SdkHost();
    public static final SdkHost Companion = INSTANCE;
    public static final SdkHost current = INSTANCE;
    public static final SdkHost holder = INSTANCE;
    public static final SdkHost host = INSTANCE;
    public static final SdkHost kernel = INSTANCE;
    public static final SdkHost sdk = INSTANCE;
    public static final SdkHost hostState = INSTANCE;

    /**
     * Null until setAppConfig runs. It is volatile so that a config set on one thread is seen by
     * readers on other threads.
     */
    public volatile AppConfig appConfig;
    public final LoginHolder loginHolder = new LoginHolder();
    public final UserState userState = new UserState();
    public final Input input = new Input();

    public final void setAppConfig(AppConfig config) {
        this.appConfig = config;
    }

    // The host's configuration; the SDK must have been given one first.
    public final AppConfig getInstance() {
        // The field is read once into a local, so the null check and the return see the same
        // config even if another thread sets the field in between.
        AppConfig config = this.appConfig;
        if (config == null) {
            throw new IllegalArgumentException("SdkHost: no AppConfig set");
        }
        return config;
    }

    public final AppConfig getAppConfig() {
        return getInstance();
    }

    public final SdkHost getSession() {
        return this;
    }

    public final SdkHost getHost() {
        return this;
    }

    public final SdkHost getAccount() {
        return this;
    }

    public final LoginHolder getLoginHolder() {
        return loginHolder;
    }

    public final LoginChecker getLoginChecker() {
        return loginHolder.getChecker();
    }

    public final app.bootstrap.core.login.LoginHelper getLoginHelper() {
        return loginHolder.getChecker();
    }

    public final UserState getUserState() {
        return userState;
    }

    public final Input getInput() {
        return input;
    }

    // Forgets the signed-in account that the host handed in.
    public final void clearSession() {
        // The old Account object is replaced, not changed. The new one starts as not VIP, level 0,
        // createTime 0.
        userState.account = new Account();
    }

    /** The login bridge the host app installs (none by default) and its custom page actions. */
    public static final class LoginHolder {
        /**
         * Null until the host installs a checker. Then getLoginChecker and getLoginHelper both
         * return null.
         */
        public volatile LoginChecker checker;
        public volatile Map hooks;

        public final LoginChecker getChecker() {
            return checker;
        }

        public final LoginChecker getLoginPrompt() {
            return checker;
        }

        public final Map getHooks() {
            return hooks;
        }
    }

    /** The signed-in account as the host reports it; not VIP until the host says so. */
    public static final class UserState {
        public volatile Account account = new Account();

        public final Account getAccount() {
            return account;
        }
    }

    public static final class Account {
        public long createTime;
        public Boolean vip = Boolean.FALSE;
        public Integer level = 0;

        public final long getCreateTime() {
            return createTime;
        }

        public final Boolean isVip() {
            return vip;
        }

        public final Integer getLevel() {
            return level;
        }
    }

    /** Whether the SDK may talk to its server (privacy accepted) and the user id it syncs for. */
    public final class Input {
        /**
         * False while no config is set, and also when the config does not report privacy as
         * accepted.
         */
        public final boolean isReady() {
            // Input is an inner class, so this reads the enclosing host's current config.
            AppConfig config = appConfig;
            return config != null && config.isPrivacyAccepted();
        }

        public final CharSequence getText() {
            AppConfig config = appConfig;
            // Null when no config has been set.
            return config != null ? config.getUserId() : null;
        }
    }
}
