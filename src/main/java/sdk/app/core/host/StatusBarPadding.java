/*
 * Makes the activity's status bar transparent and full-screen, then pushes the binding's root
 * layout down by the status-bar height so content is not drawn under the bar. getRegistrar exposes
 * ProviderRegistrar as a registry callback.
 */
package sdk.app.core.host;

import android.widget.RelativeLayout;

import chatgpt.MainActivity;

import common.ui.window.statusbar.StatusBarUtils;

import feature.main.home.layout.binding.ContentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import platform.app.lifecycle.ServiceRegistry;

public final class StatusBarPadding {

    public static final StatusBarPadding INSTANCE = new StatusBarPadding();

    public final Function1<ServiceRegistry, Unit> getRegistrar() {
        return ProviderRegistrar.INSTANCE;
    }

    public final void applyStatusBarPadding(MainActivity activity, ContentBinding binding) {

        StatusBarUtils.setTransparent(activity);
        StatusBarUtils.setFullscreen(activity);

        RelativeLayout root = binding.getRoot();

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(root.getContext());
        // The bar height is added to the existing top padding, so calling this twice on the same
        // root shifts content down by two bar heights.
        root.setPadding(
                root.getPaddingLeft(),
                root.getPaddingTop() + statusBarHeight,
                root.getPaddingRight(),
                root.getPaddingBottom()
        );
    }

}
