package app.account.sdk.core.login;

import android.os.Bundle;

public interface EventListener {

    void onEvent(int event, Bundle args);

    // the account SDK logs its request events under this name
    default void logEvent(int event, Bundle args) {
        onEvent(event, args);
    }

}
