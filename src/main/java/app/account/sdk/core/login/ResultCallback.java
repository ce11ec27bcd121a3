package app.account.sdk.core.login;

import android.content.Context;

public interface ResultCallback {

    void onResult(Context context, int event, String message);

}
