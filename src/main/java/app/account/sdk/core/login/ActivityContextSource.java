/*
 * Supplies an Activity as the sign-in context; the constructor casts the given Context, so a
 * non-Activity context fails there with a ClassCastException.
 */
package app.account.sdk.core.login;

import android.app.Activity;
import android.content.Context;

public class ActivityContextSource implements ContextSource {
    public Activity activity;

    public ActivityContextSource(Context context) {
        this.activity = (Activity) context;
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
