/*
 * Extends LoginHelper with activity-based login checks, mapping checkOrder onto handleLogin and
 * the inherited logout onto resetLogin through default methods.
 */
package app.barrage.presenter;

import android.app.Activity;

import app.bootstrap.core.login.LoginHelper;
import app.equity.OrderItem;

public interface LoginChecker extends LoginHelper {
    boolean checkLogin(Activity context, boolean isSdkToken, boolean navigateToLogin);

    void handleLogin(Activity context, OrderItem itemBean);

    void showLoginPrompt(Activity context);

    void resetLogin();

    // The SDK's parts name two of these otherwise.
    default void checkOrder(Activity context, OrderItem itemBean) {
        handleLogin(context, itemBean);
    }

    /**
     * Because logout has a default here, implementers supply resetLogin and inherit logout.
     */
    @Override
    default void logout() {
        resetLogin();
    }
}
