/*
 * Wraps the inflated launcher layout, so a binding activity can hand its RelativeLayout root to
 * the screen.
 */
package feature.main.home.layout.binding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.melrodex.yuji.R;

/**
 * The binding of the launcher screen's layout (content.xml).
 */
public final class ContentBinding implements ViewBinding {
    public final RelativeLayout root;

    public ContentBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ContentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout attributes wait until it is set as content; the
        // cast needs a RelativeLayout root.
        return new ContentBinding((RelativeLayout) inflater.inflate(R.layout.content, null, false));
    }
}
