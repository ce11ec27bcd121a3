package app.barrage.presenter;

import android.app.Activity;

import app.equity.OrderItem;

public interface LoginChecker {
    boolean checkLogin(Activity context, boolean isSdkToken, boolean navigateToLogin);

    void handleLogin(Activity context, OrderItem itemBean);

    void showLoginPrompt(Activity context);

    void resetLogin();
}
