package app.account.sdk.core.login;

import android.os.Bundle;

public interface EventListener {

    void onEvent(int event, Bundle args);

}
