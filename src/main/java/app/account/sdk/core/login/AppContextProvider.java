/*
 * Hands back whatever Context it was built with, unchanged; the factory uses it for type 11, where
 * no Activity is needed.
 */
package app.account.sdk.core.login;

import android.content.Context;

public class AppContextProvider implements ContextSource {
    public Context context;

    public AppContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
