/*
 * A Function0 callback that only shows a short toast with a decoded text; showCloseAccountDialog
 * uses it for the second close-account outcome.
 */
package chatgpt;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sdk.app.core.host.StringDecoder;

/**
 * Action: 仅仅是 Toast 提示
 */
public final class ToastAction extends Lambda implements Function0 {
    /**
     * A shared instance; the action holds no state.
     */
    public static final ToastAction INSTANCE = new ToastAction();

    public ToastAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
