package common.error;

/**
 * Why a push request could not be made.
 */
public class PushException extends Exception {
    /**
     * The message is the only detail; no cause is kept.
     */
    public PushException(String message) {
        super(message);
    }
}
