/*
 * A Function0 callback that does nothing; startLoginFlow passes it as the second login callback.
 */
package chatgpt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 空操作
 * 用于回调占位
 */
public final class EmptyAction extends Lambda implements Function0 {
    /**
     * A shared instance; the action holds no state.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
