/*
 * Adapts the push client's callback interface to two abstract methods. Successful replies arrive
 * as parsed JSON and are split into status, message and data, while push failures and request
 * errors both go to onError.
 */
package support.net;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import common.error.PushException;
import common.register.RegisterCallback;
import sdk.response.CrashInfo;
import sdk.response.CrashInfoFactory;
import sdk.response.ErrorListener;

/**
 * A push server call's callback: the answer's status (0: done), message and data, or the error that kept the call
 * from being answered.
 */
public abstract class ApiCallback implements RegisterCallback {
    private final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void onResult(int status, String message, JSONObject result, Bundle bundle);

    public abstract void onError(Exception e);

    @Override
    public void onFailure(PushException e) {
        onError(e);
    }

    @Override
    public CrashInfoFactory<CrashInfo> getCrashInfo() {
        return new CrashInfoFactory<CrashInfo>() {
            @Override
            public void onResult(CrashInfo result, Bundle extras) {
                JSONObject json = result.json;
                // A missing status gives -1, a missing message gives "", and data that is missing
                // or not an object gives null.
                ApiCallback.this.onResult(json.optInt("status", -1), json.optString("message"),
                        json.optJSONObject("data"), extras);
            }
        };
    }

    @Override
    public ErrorListener getDeviceInfo() {
        // RequestError and PushException both reach the same onError, so subclasses handle them
        // alike.
        return error -> onError(error);
    }
}
