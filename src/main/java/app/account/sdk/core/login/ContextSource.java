/*
 * Lets sign-in handlers get a Context without knowing whether it is an Activity.
 */
package app.account.sdk.core.login;

import android.content.Context;

public interface ContextSource {

    Context getContext();

}
