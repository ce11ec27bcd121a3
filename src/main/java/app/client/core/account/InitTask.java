/*
 * A zero-argument Kotlin callback that resets the EventTracker instance obtained from its locator.
 * invoke runs the reset and returns Unit, so INSTANCE can be passed wherever a Function0 is
 * expected.
 */
package app.client.core.account;

import framework.modules.common.services.EventTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 重置 EventTracker 的回调
 */
final public class InitTask extends Lambda implements Function0 {
    final public static InitTask INSTANCE = new InitTask();

    public InitTask() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        EventTracker.locator.getInstance().reset();
    }
}
