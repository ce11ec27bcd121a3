package app.account.sdk.core.login;

import android.content.Context;

public interface ResultCallback {

    void onResult(Context context, int event, String message);

    // the account SDK reports a refused request under this name
    default void onError(Context context, int code, String message) {
        onResult(context, code, message);
    }

}
