package common.register;

import common.error.PushException;
import sdk.response.CrashInfo;
import sdk.response.CrashInfoFactory;
import sdk.response.ErrorListener;

/**
 * Receives the outcome of a token registration (MessageStore.register): a refused request, or the server's answer
 * and the request's failure through the listeners it gives.
 */
public interface RegisterCallback {
    /**
     * Called when the request is refused before it is sent. The server's answer arrives through
     * the listeners that the two getters return.
     */
    void onFailure(PushException e);

    CrashInfoFactory<CrashInfo> getCrashInfo();

    ErrorListener getDeviceInfo();
}
