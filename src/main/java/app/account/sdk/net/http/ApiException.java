package app.account.sdk.net.http;

/** A refused request of the account service's JSON interface. */
public class ApiException extends lib.account.core.net.ApiException {

    /**
     * errorCode and message pass unchanged to the core exception.
     */
    public ApiException(int errorCode, String message) {
        super(errorCode, message);
    }
}
