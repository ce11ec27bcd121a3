/*
 * Binding for a screen laid out as a LinearLayout with a QMUI empty view, top bar and web view.
 * Both inflate overloads build the view from a layout resource and pass it to bind. bind collects
 * the three children in that order and returns them with the root, or throws with the resource
 * name of the first one missing.
 */
package ctt.aVtcogoa5.Na2t25st.i1pg5te5c;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.bootstrap.ResourceIds;
import app.bootstrap.ResourceIdsC;

import sdk.app.core.host.StringDecoder;

public final class WebViewBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final QMUIEmptyView emptyView;
    public final QMUITopBar topBar;
    public final QMUIWebView webView;

    public WebViewBinding(LinearLayout rootView, QMUIEmptyView emptyView, QMUITopBar topBar, QMUIWebView webView) {
        this.rootLayout = rootView;
        this.emptyView = emptyView;
        this.topBar = topBar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, leaving the view unattached.
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the view is added by hand when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(ResourceIds.resIdSecondary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(View rootView) {
        // Example: if the empty view and top bar exist but the web view does not, id ends as
        // ResourceIdsC.webView, and the thrown message names that resource.
        int id = ResourceIdsC.emptyView;
        QMUIEmptyView emptyView = (QMUIEmptyView) rootView.findViewById(id);
        if (emptyView != null) {
            id = ResourceIdsC.topBar;
            QMUITopBar topBar = (QMUITopBar) rootView.findViewById(id);
            if (topBar != null) {
                id = ResourceIdsC.webView;
                QMUIWebView webView = (QMUIWebView) rootView.findViewById(id);
                if (webView != null) {
                    // The root is cast to LinearLayout, so a root of another class throws
                    // ClassCastException even after all three lookups succeed.
                    return new WebViewBinding((LinearLayout) rootView, emptyView, topBar, webView);
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id is unknown; otherwise the name
        // is appended to the text from StringDecoder.decode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
