/*
 * Shows a menu screen with a light status bar and a vertical list of menu entries, followed by a
 * back icon that closes it. PrivacyController is initialised first, then asked whether the privacy
 * terms are accepted. If they are not, the list drops the settings and logout entries and keeps
 * three of the five. The screen registers with EventBus at the end of initViews and unregisters in
 * onDestroy. While registered, an Item event with code 4 closes it.
 */
package chatgpt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.collections.CollectionsKt;

import java.util.List;

import framework.ui.base.activity.BaseBindingActivity;

import org.greenrobot.eventbus.ThreadMode;

import framework.modules.common.services.PrivacyController;
import calmeTo.Na2t25st.Na2t25st.dialog.ItemMenuAdapter;
import appcore.shared.main.dialog.MenuIcons;
import appcore.shared.main.dialog.StatusColors;
import appcore.shared.main.dialog.databinding.ChatListBinding;
import app.client.core.dialog.model.Item;
import app.main.core.data.ConfigEntry;
import sdk.app.core.host.StringDecoder;
import app.main.core.ui.SpaceItemDecoration;

public final class ChatListActivity extends BaseBindingActivity<ChatListBinding> {

    /**
     * Created once in initViews from whichever menu list is visible; it stays null until then.
     */
    public ItemMenuAdapter adapter;

    @Override
    public ChatListBinding inflateBinding(LayoutInflater layoutInflater) {
        return ChatListBinding.inflate(layoutInflater);
    }
    public static final void onBackClicked(ChatListActivity chatListActivity, View view) {
        chatListActivity.finish();
    }

    /**
     * Dark status-bar icons suit the light colour passed in; init must be the last call so the
     * other settings take effect together.
     */
    public final void applyStyle(int color) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(color);
        immersionBar.statusBarDarkFont(true);
        immersionBar.keyboardEnable(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.keyboardMode(18);
        immersionBar.init();
    }
    @Override
    public void initViews(ChatListBinding chatListBinding, Bundle bundle) {
        applyStyle(StatusColors.light_status);
        // This init runs before the isAccepted check below, so the check reads a controller that
        // has already been initialised.
        PrivacyController.Companion.getInstance().init();

        // Each entry's first argument is its id (6, 7, 11, 8, 12), and list order is display
        // order.
        List list = CollectionsKt.listOf(new ConfigEntry[]{
                new ConfigEntry(6, MenuIcons.chat_history,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), ""),
                new ConfigEntry(7, MenuIcons.new_chat,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), ""),
                new ConfigEntry(11, MenuIcons.settings,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), ""),
                new ConfigEntry(8, MenuIcons.about,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), ""),
                new ConfigEntry(12, MenuIcons.logout,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "")
        });
        // A shorter menu is shown while not accepted
        List visibleList = !PrivacyController.Companion.getInstance().isAccepted()
                ? CollectionsKt.listOf(new ConfigEntry[]{
                new ConfigEntry(6, MenuIcons.chat_history,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), ""),
                new ConfigEntry(7, MenuIcons.new_chat,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), ""),
                new ConfigEntry(8, MenuIcons.about,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "")
        }) : list;
        this.adapter = new ItemMenuAdapter(visibleList, null, 2, null);
        RecyclerView recyclerView = chatListBinding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the first entry at the
        // top.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // The decoration spaces the entries by 24 as SpaceItemDecoration defines that value.
        recyclerView.addItemDecoration(new SpaceItemDecoration(24));
        chatListBinding.iconImage.setOnClickListener(view -> onBackClicked(this, view));
        // Registration comes last, after the views are set up, and is paired with the unregister
        // in onDestroy; a finished screen left registered would keep receiving events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(Item item) {
        // Only code 4 ends the screen; other Item codes are ignored here.
        if (item.getCode() == 4) {
            finish();
        }
    }
}
