/*
 * Holds drawable resource ids for the chat list's menu rows, one per action, so row code names
 * them here rather than through R.
 */
package appcore.shared.main.dialog;

import com.melrodex.yuji.R;

/**
 * Icons of the chat list's menu rows.
 */
public final class MenuIcons {
    public static final int chat_history = R.drawable.menu_chat_history;
    public static final int new_chat = R.drawable.menu_new_chat;
    public static final int settings = R.drawable.menu_settings;
    public static final int about = R.drawable.menu_about;
    public static final int logout = R.drawable.menu_logout;
}
