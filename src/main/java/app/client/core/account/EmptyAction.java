/*
 * A zero-argument Kotlin callback that does nothing and returns Unit. The shared INSTANCE fills
 * any parameter that requires a Function0.
 */
package app.client.core.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 空操作回调
 */
final public class EmptyAction extends Lambda implements Function0 {
    final public static EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {}
}
