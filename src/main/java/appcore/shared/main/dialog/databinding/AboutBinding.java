/*
 * Wraps the inflated About layout and its child views so screen code reaches them through final
 * fields. inflate is the only factory here, and getRoot hands the LinearLayout root to whoever
 * sets the content view.
 */
package appcore.shared.main.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrodex.yuji.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * The About screen's ViewBinding (activity_about): top bar, icon, name, version, links and copyright.
 */
public final class AboutBinding implements ViewBinding {
    public final LinearLayout root;
    public final QMUITopBar topBar;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView versionText;
    public final TextView actionView;
    public final TextView copyrightText;

    public AboutBinding(LinearLayout root, QMUITopBar topBar, ImageView avatarImage, TextView titleText,
                        TextView versionText, TextView actionView, TextView copyrightText) {
        this.root = root;
        this.topBar = topBar;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.versionText = versionText;
        this.actionView = actionView;
        this.copyrightText = copyrightText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view detached, so the caller must add
        // it, for example through setContentView(getRoot()).
        View root = inflater.inflate(R.layout.activity_about, null, false);
        // The cast throws ClassCastException unless the layout's root is a LinearLayout, and
        // findViewById yields null for any id missing from the layout, which leaves that field
        // null.
        return new AboutBinding((LinearLayout) root, root.findViewById(R.id.topBar), root.findViewById(R.id.avatarImage),
                root.findViewById(R.id.titleText), root.findViewById(R.id.versionText),
                root.findViewById(R.id.actionView), root.findViewById(R.id.copyrightText));
    }
}
