/*
 * A Function0 callback that does nothing, used by onLogoutClick as the second sign-out callback.
 */
package chatgpt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda 占位 (空操作)
 */
public final class NoOpAction extends Lambda implements Function0 {
    /**
     * A shared instance; the action holds no state.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        // 这里什么都不做
    }
}
