package app.sdk.core.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ctt.aVtcogoa5.Na2t25st.i1pg5te5c.EmptyStateBinding;

/**
 * The store page's layout (EmptyStateBinding's) under the names the store fragment uses: the placeholder, the
 * error and retry texts, the loading cover with its animation and the footer that holds the web view.
 */
public final class WebPageBinding implements ViewBinding {
    /**
     * The wrapped binding; getRoot() hands out its root, so this class adds no view of its own and
     * only renames fields.
     */
    public final EmptyStateBinding views;
    public final FrameLayout placeholderLayout;
    public final ImageView image;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView actionText;
    public final ViewGroup contentLayout;
    public final LottieAnimationView loadingAnimation;
    public final RelativeLayout footerLayout;

    public WebPageBinding(EmptyStateBinding views) {
        this.views = views;
        // The placeholder is the layout's icon container under the name the store fragment reads.
        this.placeholderLayout = views.iconContainer;
        this.image = views.image;
        this.titleText = views.titleText;
        this.subtitleText = views.subtitleText;
        this.detailText = views.detailText;
        this.actionText = views.actionText;
        this.contentLayout = views.contentLayout;
        // Assigned before the failure listener below, which replaces Lottie's default listener so
        // a failed load does not end the screen.
        this.loadingAnimation = views.lottieView;
        // The loading animation's asset is named by a hidden string and can't load: its placeholder shows instead.
        this.loadingAnimation.setFailureListener(error -> { });
        this.footerLayout = views.footerLayout;
    }

    @Override
    public ViewGroup getRoot() {
        return views.getRoot();
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        // The caller attaches the returned root; this wrapper does no inflating of its own.
        return new WebPageBinding(EmptyStateBinding.inflate(inflater));
    }
}
