/*
 * Binding for a footer layout with a progress bar, a nested image-and-text section, a loading text
 * and a footer container. inflate builds it from a layout resource. bind finds each child in order
 * and binds the nested section through ImageTextBinding. It throws with the resource name of the
 * first id not found.
 */
package ctt.aVtcogoa5.Na2t25st.i1pg5te5c;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brilaria.lazyprofit.view.WhiteProgressBar;

import app.bootstrap.ResourceIds;
import app.bootstrap.ResourceIdsC;

import sdk.app.core.host.StringDecoder;

public final class LoadingFooterBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout footerLayout;

    public LoadingFooterBinding(RelativeLayout rootView, WhiteProgressBar progressBar, ImageTextBinding emptyView, TextView textHint, RelativeLayout footerLayout) {
        this.rootLayout = rootView;
        this.footerLayout = footerLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    public static LoadingFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflating, so bind always gets the inflated root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(ResourceIds.resIdTertiary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingFooterBinding bind(View rootView) {
        int id = ResourceIdsC.progressBar;
        WhiteProgressBar progressBar = (WhiteProgressBar) rootView.findViewById(id);
        if (progressBar != null) {
            id = ResourceIdsC.imageTextLayout;
            // Fetched as a plain View because its children are bound by ImageTextBinding.bind,
            // which casts it to RelativeLayout.
            View emptyView = rootView.findViewById(id);
            if (emptyView != null) {
                // If a child of the nested section is missing, the exception comes from
                // ImageTextBinding and names its id, before the loading text or footer are looked
                // up.
                ImageTextBinding emptyTextViewBinding = ImageTextBinding.bind(emptyView);
                id = ResourceIdsC.loadingText;
                TextView textHint = (TextView) rootView.findViewById(id);
                if (textHint != null) {
                    // Searched from rootView rather than the nested section, so the footer may sit
                    // anywhere in the subtree.
                    id = ResourceIdsC.footerLayout;
                    RelativeLayout footerLayout = (RelativeLayout) rootView.findViewById(id);
                    if (footerLayout != null) {
                        // Also casts the root to RelativeLayout, throwing ClassCastException for
                        // any other root class.
                        return new LoadingFooterBinding((RelativeLayout) rootView, progressBar, emptyTextViewBinding, textHint, footerLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id holds the failing lookup, and its resource name is appended to the text from
        // StringDecoder.decode.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
