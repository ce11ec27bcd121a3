package sdk.response;

/** Why a request failed: the exception it met, or a message. */
public class RequestError extends Exception {
    /**
     * Keeps the cause; getMessage() then returns the cause's toString().
     */
    public RequestError(Throwable cause) {
        super(cause);
    }

    public RequestError(String message) {
        super(message);
    }
}
