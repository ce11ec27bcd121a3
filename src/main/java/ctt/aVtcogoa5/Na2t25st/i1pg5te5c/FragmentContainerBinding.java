/*
 * Binding for a layout whose FrameLayout root holds a FragmentContainerView. inflate builds the
 * view from a layout resource and passes it to bind. bind finds the container by id, or throws
 * with that id's resource name.
 */
package ctt.aVtcogoa5.Na2t25st.i1pg5te5c;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.bootstrap.ResourceIds;
import app.bootstrap.ResourceIdsC;

import sdk.app.core.host.StringDecoder;

public final class FragmentContainerBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final FrameLayout contentFrame;
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(FrameLayout rootView, FrameLayout contentFrame, FragmentContainerView fragmentContainer) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, leaving the view unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by addView, so bind receives
        // the inflated root rather than parent.
        View root = inflater.inflate(ResourceIds.resIdSenary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContainerBinding bind(View rootView) {
        // The root is cast before the lookup, so a root that is not a FrameLayout throws
        // ClassCastException even if the container exists.
        FrameLayout layout = (FrameLayout) rootView;
        int id = ResourceIdsC.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView.findViewById(id);
        if (fragmentContainer != null) {
            // The root is passed twice, so rootLayout and contentFrame are the same view.
            return new FragmentContainerBinding(layout, layout, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name of the missing id is appended to the text from StringDecoder.decode.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
