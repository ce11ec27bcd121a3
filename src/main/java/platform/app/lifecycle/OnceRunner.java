/*
 * Runs an action only on the first call in the process. The flag and lock are static, so later
 * calls return without running anything, whatever event or action they pass.
 */
package platform.app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sdk.app.core.host.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class OnceRunner {

    public static final OnceRunner INSTANCE = new OnceRunner();

    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static final ReentrantLock startLock = new ReentrantLock();


    public final void runOnce(LifecycleEvent event, Function1<? super LifecycleEvent, Unit> onFirstApply) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onFirstApply, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only the first caller gets to run the action
        final Lock lock = startLock;
        lock.lock();
        try {
            // Checking and setting under the lock lets only one of several concurrent calls
            // through.
            if (started.get()) {
                return;
            }
            started.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }

        // This runs outside the lock, so later calls return at once even while the action may
        // still be running. started stays true if the action throws.
        onFirstApply.invoke(event);
    }
}
