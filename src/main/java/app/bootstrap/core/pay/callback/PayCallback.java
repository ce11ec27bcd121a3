package app.bootstrap.core.pay.callback;

/**
 * Told how a WeChat payment ended, as WeChat's result screen reports it.
 */
public interface PayCallback {
    void onSuccess();

    /**
     * PayManager's adapter does not pass this code on.
     */
    void onFailure(String errorCode);
}
