package lib.account.core.net;

/** A refused account request: the error code and message. */
public class ApiException extends Exception {
    public final int errorCode;

    /**
     * The message becomes getMessage(); the code is read with getErrorCode().
     */
    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
