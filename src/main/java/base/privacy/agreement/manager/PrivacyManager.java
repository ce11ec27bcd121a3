package base.privacy.agreement.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The privacy gate. Until the user agrees, only the listener's activities may start; once the agreement holds,
 * {@link #start} runs the agreed work, once a process.
 */
public final class PrivacyManager {

    public interface Listener {
        /** The activities that may start before the agreement. */
        Class<? extends Activity>[] getActivities();

        void onAgreed();

        boolean isAgreed();

        void onInit(Context context);
    }

    /**
     * Volatile so every thread sees the latest listener. setListener must run before init, start
     * or any activity start, or these calls throw NullPointerException.
     */
    private static volatile Listener listener;
    /**
     * Static, so the agreed work runs at most once per process.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);

    public static void setListener(Listener value) {
        listener = value;
    }

    public static void init(Application application) {
        // onInit runs before the gate is registered.
        listener.onInit(application);
        // The gate sees only activities created after this call.
        application.registerActivityLifecycleCallbacks(new Gate());
    }

    /** Runs the agreed work if the agreement holds and it hasn't run yet. */
    public static void start(Application application) {
        // The agreement is checked first, so a call made before agreeing leaves the flag unset.
        // compareAndSet makes racing callers run onAgreed only once.
        if (listener.isAgreed() && started.compareAndSet(false, true)) {
            listener.onAgreed();
        }
    }

    /**
     * Checked again on every creation, so an agreement given later opens the gate at once.
     */
    static boolean isAllowed(Activity activity) {
        if (listener.isAgreed()) {
            return true;
        }
        // isInstance also admits subclasses of the listed activities.
        for (Class<? extends Activity> type : listener.getActivities()) {
            if (type.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /** Closes an activity that starts before the agreement and isn't one of the listener's. */
    static final class Gate implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!isAllowed(activity)) {
                // finish() inside onActivityCreated closes the screen before it is shown.
                activity.finish();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
