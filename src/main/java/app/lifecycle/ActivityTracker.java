/*
 * Tracks which activity the application is showing and whether any activity is in the foreground,
 * using a single set of lifecycle callbacks attached to the Application. Start and resume events
 * store a weak reference to the activity. Resumes and pauses move a counter that the pause handler
 * keeps from going below zero. Destroying the stored activity clears the reference. Listeners
 * receive start and stop events. All state is static and shared, so it reflects real events only
 * after register has been called.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ActivityTracker tracks activity lifecycle
 */
@SuppressLint({"LongLogTag"})
public class ActivityTracker {

    // The reference is weak so a finished activity can still be garbage collected; get() returns
    // null after that or after clearCurrentIfMatches clears it.
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    // Holds resumes minus pauses; isResumed treats any value above zero as a foregrounded
    // activity.
    public static AtomicInteger resumedCount = new AtomicInteger(0);
    // The callbacks iterate over a copy of this list, so a listener may add or remove listeners
    // while being notified.
    public static List<ActivityListener> listeners = new ArrayList<>();
    public static boolean registered;

    public static synchronized void register(Application application) {
        // Together with the synchronized method, this flag means repeated calls attach the
        // callbacks only once.
        if (registered) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                setCurrentActivity(new WeakReference<>(activity));
                for (final ActivityListener listener : new ArrayList<>(getListeners())) {
                    listener.onStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(new WeakReference<>(activity));
                getResumedCount().incrementAndGet();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // A pause can arrive with the count at zero, for example when register ran while
                // an activity was already resumed; skipping the decrement keeps the count at zero
                // rather than minus one.
                if (getResumedCount().get() <= 0) return;
                getResumedCount().decrementAndGet();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (final ActivityListener listener : new ArrayList<>(getListeners())) {
                    listener.onStopped(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityTracker.onActivityDestroyed(activity);

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }
        });

    }


    public static WeakReference<Activity> setCurrentActivity(WeakReference<Activity> currentActivity) {
        ActivityTracker.currentActivity = currentActivity;
        return currentActivity;
    }


    /**
     * returns the currently active activity
     *
     * @return Activity
     */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * returns the Name of the current Activity
     * @return String name of the current foregrounded Activity
     */
    public static String getCurrentActivityName() {
        // An empty string comes back when nothing is resumed, even if the weak reference still
        // holds a stopped activity, or when the reference is empty.
        if (ActivityTracker.isResumed()) {
            Activity activity = ActivityTracker.getCurrentActivity();
            if (activity != null) {
                return activity.getClass().getName();
            }
        }

        return "";
    }

    /**
     * tells whether there is a foregrounded activity
     *
     * @return boolean
     */
    public static boolean isResumed() {
        return resumedCount.get() > 0;
    }

    /**
     * returns the registered listeners
     *
     * @return List of listeners
     */
    public static List<ActivityListener> getListeners() {
        return listeners;
    }

    public static void removeListener(ActivityListener listener) {
        if (listener == null)
            return;

        listeners.remove(listener);
    }

    public static AtomicInteger getResumedCount() {
        return resumedCount;
    }

    public static void addListener(ActivityListener listener) {
        if (listener == null)
            return;

        listeners.add(listener);
    }

    public static void onActivityDestroyed(Activity activity) {
        clearCurrentIfMatches(activity);

    }

    public static void clearCurrentIfMatches(Activity activity) {
        Activity currentActivity = ActivityTracker.currentActivity.get();
        // The check compares identity, so destroying an older activity that finishes after a newer
        // one has started leaves the newer reference in place.
        if (currentActivity != null && currentActivity == activity) {
            ActivityTracker.currentActivity.clear();
        }
    }

    public interface ActivityListener {

        void onStarted(Activity activity);

        void onStopped(Activity activity);
    }

}
