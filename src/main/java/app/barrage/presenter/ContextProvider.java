/*
 * Supplies an Android Context; provideContext simply delegates to getContext.
 */
package app.barrage.presenter;

import android.content.Context;

public interface ContextProvider {
    Context getContext();

    default Context provideContext() {
        return getContext();
    }
}
