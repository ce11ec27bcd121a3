/*
 * Binds an already built RelativeLayout that must hold a hint image and a hint text. There is no
 * inflate here; LoadingFooterBinding calls bind on a nested view it has found.
 */
package ctt.aVtcogoa5.Na2t25st.i1pg5te5c;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.bootstrap.ResourceIdsC;

import sdk.app.core.host.StringDecoder;

public final class ImageTextBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public ImageTextBinding(RelativeLayout rootView, ImageView image, TextView textHint) {
        this.rootLayout = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    public static ImageTextBinding bind(View rootView) {
        // Lookups run in order, and id follows the current one, so the exception names the first
        // view that is missing.
        int id = ResourceIdsC.hintImage;
        ImageView image = (ImageView) rootView.findViewById(id);
        if (image != null) {
            id = ResourceIdsC.hintText;
            TextView textHint = (TextView) rootView.findViewById(id);
            if (textHint != null) {
                // The root is cast to RelativeLayout, so a root of another class throws
                // ClassCastException.
                return new ImageTextBinding((RelativeLayout) rootView, image, textHint);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
