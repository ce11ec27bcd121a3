/*
 * Binding for a layout with a ConstraintLayout root holding an image, an icon container, a Lottie
 * animation and several text views. inflate builds the view from a layout resource and hands the
 * root to bind. bind looks up each child by id in a fixed order and returns the binding only if
 * every lookup succeeds; otherwise it throws with the resource name of the first id not found.
 */
package ctt.aVtcogoa5.Na2t25st.i1pg5te5c;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.bootstrap.ResourceIds;
import app.bootstrap.ResourceIdsC;

import sdk.app.core.host.StringDecoder;

public final class EmptyStateBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView image;
    public final FrameLayout iconContainer;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView lottieView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView actionText;
    public final AppCompatTextView detailText;
    public final RelativeLayout footerLayout;

    public EmptyStateBinding(ConstraintLayout rootLayout, ImageView image, ImageView shade, FrameLayout iconContainer, ConstraintLayout contentLayout, LottieAnimationView lottieView, LinearLayoutCompat compFeatures, TextView titleText, TextView captionText, TextView collapsedDetailText, TextView subtitleText, AppCompatTextView actionText, AppCompatTextView detailText, RelativeLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.iconContainer = iconContainer;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.detailText = detailText;
        this.footerLayout = footerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back unattached and the root's layout params
        // from the resource are not resolved against a container.
        return inflate(inflater, null, false);
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so bind gets the layout's
        // own root rather than parent. If attachToParent is true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(ResourceIds.resIdPrimary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyStateBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when one returns null, the code after the
        // chain reports that id. Example: if image and shade are found but iconContainer is not,
        // id still holds ResourceIdsC.iconContainer when control falls through.
        int id = ResourceIdsC.image;
        ImageView image = (ImageView) rootView.findViewById(id);
        if (image != null) {
            id = ResourceIdsC.shade;
            // findViewById searches the whole subtree, so each view may sit at any depth below the
            // root. A found view of the wrong class makes its cast throw ClassCastException.
            ImageView shade = (ImageView) rootView.findViewById(id);
            if (shade != null) {
                id = ResourceIdsC.iconContainer;
                FrameLayout iconContainer = (FrameLayout) rootView.findViewById(id);
                if (iconContainer != null) {
                    id = ResourceIdsC.contentLayout;
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
                    if (contentLayout != null) {
                        id = ResourceIdsC.lottieView;
                        LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
                        if (lottieView != null) {
                            id = ResourceIdsC.compFeatures;
                            LinearLayoutCompat compFeatures = (LinearLayoutCompat) rootView.findViewById(id);
                            if (compFeatures != null) {
                                id = ResourceIdsC.titleText;
                                TextView titleText = (TextView) rootView.findViewById(id);
                                if (titleText != null) {
                                    id = ResourceIdsC.captionText;
                                    TextView captionText = (TextView) rootView.findViewById(id);
                                    if (captionText != null) {
                                        id = ResourceIdsC.collapsedDetailText;
                                        TextView collapsedDetailText = (TextView) rootView.findViewById(id);
                                        if (collapsedDetailText != null) {
                                            id = ResourceIdsC.subtitleText;
                                            TextView subtitleText = (TextView) rootView.findViewById(id);
                                            if (subtitleText != null) {
                                                id = ResourceIdsC.actionText;
                                                AppCompatTextView actionText = (AppCompatTextView) rootView.findViewById(id);
                                                if (actionText != null) {
                                                    id = ResourceIdsC.detailText;
                                                    AppCompatTextView detailText = (AppCompatTextView) rootView.findViewById(id);
                                                    if (detailText != null) {
                                                        id = ResourceIdsC.footerLayout;
                                                        RelativeLayout footerLayout = (RelativeLayout) rootView.findViewById(id);
                                                        if (footerLayout != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            // rootView itself is cast to ConstraintLayout, so a
                                                            // root of another class throws here.
                                                            return new EmptyStateBinding((ConstraintLayout) rootView, image, shade, iconContainer, contentLayout, lottieView, compFeatures, titleText, captionText, collapsedDetailText, subtitleText, actionText, detailText, footerLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name, which is appended to the
        // text from StringDecoder.decode. It throws Resources.NotFoundException if the id is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
