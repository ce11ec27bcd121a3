package sdk.response;

/** Receives a request's failure, on the main thread. */
public interface ErrorListener {
    /**
     * The error holds either the cause or a message.
     */
    void onError(RequestError error);
}
