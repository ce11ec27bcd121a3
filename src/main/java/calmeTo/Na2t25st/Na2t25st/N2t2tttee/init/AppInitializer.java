/*
 * Runs a subclass's setup hook at most once per instance through initialize. The first caller sets
 * the initialized flag while holding the lock, and any later caller returns at once. The hook then
 * runs outside the lock, and anything it throws is caught and wrapped as a failure result instead
 * of reaching the caller.
 */
package calmeTo.Na2t25st.Na2t25st.N2t2tttee.init;

import android.app.Application;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.concurrent.atomic.AtomicBoolean;

import sdk.app.core.host.StringDecoder;

public abstract class AppInitializer {
    /**
     * Guards the check and set of initialized, so two threads calling initialize at the same time
     * cannot both get past the check.
     */
    public final Object lock = new Object();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    static {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public final void initialize(Application app) {
        synchronized (lock) {
            if (initialized.get()) {
                return; // Already initialized
            }
            // The flag is set before onInit runs, so a hook that throws is never retried by a
            // later call to initialize.
            initialized.compareAndSet(false, true);
        }
        // Run the initializer outside the lock and wrap its outcome, success or failure, as a result value
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            onInit(app);
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(t);
        }
        if (!(result instanceof Result.Failure)) {
            Unit value = (Unit) result;
        }
    }

    /**
     * Subclass setup hook; a Throwable it raises is swallowed by initialize and is not rethrown.
     */
    public abstract void onInit(Application app);
}
