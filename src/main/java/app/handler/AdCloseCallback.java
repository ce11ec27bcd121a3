/*
 * Continues a reward flow once an ad load finishes. When invoked, runLoad checks whether a login
 * checker is installed. With no checker, the pending callback runs at once. Otherwise finishLoad
 * is posted to the main thread, and it runs the callback only if checkLogin approves.
 */
package app.handler;

import app.bootstrap.SdkHost;
import app.barrage.presenter.LoginChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdCloseCallback extends Lambda implements Function0 {
    public final Function0<Unit> callback;
    public final IapBridge bridge;

    public AdCloseCallback(Function0<Unit> callback, IapBridge bridge) {
        super(0);
        this.callback = callback;
        this.bridge = bridge;
    }

    public static final void finishLoad(IapBridge bridge, Function0 callback) {
        LoginChecker checker = SdkHost.kernel.getSession().getLoginHolder().getChecker();
        if (checker.checkLogin(bridge.getActivity(), true, false)
                && callback != null) {
            callback.invoke();
        }
    }

    @Override
    public Object invoke() {
        runLoad();
        return Unit.INSTANCE;
    }

    public final void runLoad() {
        if (SdkHost.kernel.getSession().getLoginHolder().getChecker() == null) {
            Function0<Unit> pending = callback;
            if (pending != null) {
                pending.invoke();
            }
        } else {
            // Posting to the main thread means the callback runs later, never inside invoke,
            // whenever a checker exists.
            MainThreadRunner.instance.post(
                    () -> finishLoad(bridge, callback));
        }
    }
}
