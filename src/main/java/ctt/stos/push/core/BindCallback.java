/*
 * Handles the server's answer to a token bind. On status 0 it clears the refresh token, stores the
 * bound token and the current app version, and sets the shared PushBinder's bound flag. Any other
 * status, or an exception, clears the flag so a later retryBind can try again. Each outcome is
 * reported to MessageDispatcher under code 2.
 */
package ctt.stos.push.core;

import android.content.Context;
import android.os.Bundle;

import priberen.galnonix.device.AppInfoUtil;
import com.sdk.push.core.report.MessageDispatcher;
import support.net.ApiCallback;
import support.prefs.PushPreferences;
import belrovan.N2t2tttee.PushTokenStore;

import org.json.JSONObject;

/**
 * Records the result of a bind request and updates the binder's bound flag.
 */
public class BindCallback extends ApiCallback {

    public final BindTask task;

    public BindCallback(BindTask task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    public void onResult(int status, String message, JSONObject result,
                            Bundle bundle) {
        if (status == 0) {
            PushTokenStore.setRefreshToken("");
            PushPreferences.putString(
                    "_fcm_token",
                    task.token
            );
            // The stored version is what PushBinder.retryBind compares with the current version
            // code to detect an app update.
            PushPreferences.putString(
                    "_vc",
                    "" + AppInfoUtil.getAppVersion(getContext())
            );
            task.binder.bound = true;
            MessageDispatcher.logSuccess(2,task.token);
        } else {
            task.binder.bound = false;
            MessageDispatcher.logFailure(2,status);
        }

    }

    @Override
    public void onError(Exception e) {
        task.binder.bound = false;
        MessageDispatcher.logError(2,e);
    }
}
