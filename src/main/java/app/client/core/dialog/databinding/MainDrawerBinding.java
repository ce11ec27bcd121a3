/*
 * Inflates web_main_drawer and resolves the page container and drawer item views by id into typed
 * fields. Both inflate forms end in the three-argument one. The constructor takes the drawer and
 * the view to search separately; inflate passes the same root for both.
 */
package app.client.core.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.melrodex.yuji.R;

/** The main screen's layout (web_main_drawer): the page's container and the side drawer's items. */
public final class MainDrawerBinding implements ViewBinding {
    public final DrawerLayout drawer;
    public final RelativeLayout overlayLayout;
    public final View bottomLayout;
    public final View extraLayout;
    public final View footerLayout;
    public final View loginButton;
    public final TextView statusText;
    public final View startItem;
    public final View shareItem;
    public final View guideItem;
    public final View menuItem;
    public final View downloadItem;
    public final View openItem;
    public final TextView badgeText;
    public final TextView hintText;
    public final View countLayout;

    /**
     * Each field is found by searching the subtree of root; an id absent from the layout leaves
     * that field null.
     */
    public MainDrawerBinding(DrawerLayout drawer, View root) {
        this.drawer = drawer;
        this.overlayLayout = root.findViewById(R.id.overlayLayout);
        this.bottomLayout = root.findViewById(R.id.bottomLayout);
        this.extraLayout = root.findViewById(R.id.extraLayout);
        this.footerLayout = root.findViewById(R.id.footerLayout);
        this.loginButton = root.findViewById(R.id.loginButton);
        this.statusText = root.findViewById(R.id.statusText);
        this.startItem = root.findViewById(R.id.startItem);
        this.shareItem = root.findViewById(R.id.shareItem);
        this.guideItem = root.findViewById(R.id.guideItem);
        this.menuItem = root.findViewById(R.id.menuItem);
        this.downloadItem = root.findViewById(R.id.downloadItem);
        this.openItem = root.findViewById(R.id.openItem);
        this.badgeText = root.findViewById(R.id.badgeText);
        this.hintText = root.findViewById(R.id.hintText);
        this.countLayout = root.findViewById(R.id.countLayout);
    }

    /**
     * Returns the drawer given to the constructor, which inflate makes the same object as the
     * searched root.
     */
    @Override
    public DrawerLayout getRoot() {
        return drawer;
    }

    /**
     * No parent and no attaching, so the root's layout attributes are not resolved against any
     * container.
     */
    public static MainDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching still lets a non-null parent build
        // layout params for the root. Adding it separately afterwards keeps those params.
        View root = inflater.inflate(R.layout.web_main_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a DrawerLayout; any other root throws
        // ClassCastException here.
        return new MainDrawerBinding((DrawerLayout) root, root);
    }
}
