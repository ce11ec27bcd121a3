package lib.account.core.net.api;

/** The stages of an account request, reported on the main thread. */
public interface ApiCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onFailure(int errorCode, String errorMessage);

    void onFinish();
}
