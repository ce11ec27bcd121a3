package app.bootstrap.core.login;

/**
 * The host's login bridge as the VIP store screen uses it: it signs the store's user out when the page closes.
 */
public interface LoginHelper {
    /**
     * SdkHost hands out its installed LoginChecker as this helper, which is null when none is
     * installed.
     */
    void logout();
}
