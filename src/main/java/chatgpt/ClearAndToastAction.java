/*
 * A Function0 callback, used by showCloseAccountDialog for the first close-account outcome, that
 * shows a toast, starts login on the held activity and closes the drawer.
 */
package chatgpt;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sdk.app.core.host.StringDecoder;
import app.client.core.dialog.databinding.MainDrawerBinding;

/**
 * Action: 提示、重新发起登录并关闭侧边栏
 */
public final class ClearAndToastAction extends Lambda implements Function0 {
    /**
     * The activity whose login flow and drawer this action uses.
     */
    public final ChatWebActivity activity;

    public ClearAndToastAction(ChatWebActivity chatWebActivity) {
        super(0);
        this.activity = chatWebActivity;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        // 1. 提示
        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 2. 发起登录流程
        ChatWebActivity.launchLogin(activity, activity);

        // 3. 关闭抽屉
        DrawerLayout drawerLayout = ((MainDrawerBinding) ChatWebActivity.getBinding(activity)).drawer;
        drawerLayout.closeDrawer(GravityCompat.START);
    }
}
