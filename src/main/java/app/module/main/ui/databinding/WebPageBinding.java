/*
 * Binds a web page layout's root LinearLayout to its empty view, top bar and web view. inflate
 * creates the layout from LayoutRes.webViewPageLayout and passes the root to bind. bind looks up
 * the three children by ID and wraps them in an instance, or throws with the name of the first ID
 * it could not find.
 */
package app.module.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import platform.base.common.module.LayoutRes;
import app.module.main.ui.ViewIds;
import sdk.app.core.host.StringDecoder;

/**
 * 包含 WebView 的页面的 ViewBinding
 */
public final class WebPageBinding implements ViewBinding {
    public final QMUIEmptyView emptyView;
    public final QMUITopBar topBar;
    public final QMUIWebView webView;
    public final LinearLayout root;

    public WebPageBinding(
            LinearLayout root,
            QMUIEmptyView emptyView,
            QMUITopBar topBar,
            QMUIWebView webView
            ) {
        this.root = root;
        this.emptyView = emptyView;
        this.topBar = topBar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is inflated detached.
        return inflate(inflater, null, false);
    }

    public static WebPageBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToParent false lets the inflater build layout parameters
        // for that parent, while the root is added separately below.
        View root = inflater.inflate(LayoutRes.webViewPageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebPageBinding bind(View rootView) {
        // 依次查找所需的视图，任一缺失时抛出异常
        int id;
        // id is overwritten before each lookup, so when a break leaves this block it still holds
        // the ID of the view that was missing.
        missingId: {
            id = ViewIds.emptyViewId;
            QMUIEmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = ViewIds.titleId;
            QMUITopBar topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = ViewIds.webViewId;
            QMUIWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type fails here with a
            // ClassCastException.
            return new WebPageBinding((LinearLayout) rootView, emptyView, topBar, webView);
        }
        // getResourceName turns the missing ID into its resource name, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
