/*
 * Inflates the chat list layout and keeps its root, menu RecyclerView and back icon as final
 * fields for the screen to use.
 */
package appcore.shared.main.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrodex.yuji.R;

/**
 * The chat list screen's ViewBinding (activity_chat_list): the back icon and the menu list.
 */
public final class ChatListBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final View iconImage;

    public ChatListBinding(LinearLayout root, RecyclerView recyclerView, View iconImage) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ChatListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_chat_list, null, false);
        // The root must be a LinearLayout or the cast throws. A missing id leaves recyclerView or
        // iconImage null, and the root stays unattached until the caller adds it.
        return new ChatListBinding((LinearLayout) root, root.findViewById(R.id.recyclerView), root.findViewById(R.id.iconImage));
    }
}
