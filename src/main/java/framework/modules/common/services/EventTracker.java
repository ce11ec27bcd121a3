/*
 * Declares an event tracker that is initialised, started and stopped with a Context, keeps
 * listeners, and records events through a seven-argument track call. The default clear and open
 * methods forward to reset and stop, and the locator finds the registered implementation in
 * ServiceRegistry. DefaultImpls turns a bitmask of omitted arguments into nulls before calling
 * track. track$default and Defaults.start both route to that same routine, so all three entry
 * points behave alike.
 */
package framework.modules.common.services;

import android.app.Activity;
import android.content.Context;

import app.bootstrap.sdk.Event;
import app.bootstrap.PaySession;
import app.bootstrap.sdk.events.EventListener;
import platform.app.lifecycle.ServiceRegistry;
import sdk.app.core.host.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface EventTracker {
    void init(Context context);

    void addListener(EventListener listener);

    void flush();

    PaySession getTracker();

    void removeListener(EventListener listener);

    void reset();

    void start(Context context);

    void stop(Context context);

    /**
     * Every argument after the Context is a boxed, nullable type, which is what lets the bridges
     * below pass null for any of them.
     */
    void track(Context context, String p1, String p2, Integer p3, Event p4, Float p5, Integer p6);

    // The forms the screens call: after signing out (ChatWebActivity, ItemMenuAdapter) the tracker is reset; the main
    // screen's open item is the menu's code 2, which stops it.
    default void clear() {
        reset();
    }

    default void open(Activity activity) {
        stop(activity);
    }

    final class EventTrackerLocator {
        public static final EventTrackerLocator instance = new EventTrackerLocator();

        // Looks up the registered implementation; fails when none is registered.
        public final EventTracker getInstance() {
            // The shared registry map is read under its lock, and the lock is released in finally
            // whether or not the read succeeds.
            Lock lock =
                    ServiceRegistry.INSTANCE.getServicesLock();
            lock.lock();
            EventTracker instance;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(
                        EventTracker.class);
                // An entry that is not an EventTracker counts as missing and leads to the throw
                // below.
                instance = service instanceof EventTracker ?
                        (EventTracker) service :
                        null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String className = EventTracker.class.getName();
                String msg = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                Intrinsics.checkNotNullExpressionValue(className, msg);
                throw new ServiceRegistry.RegistryException(className);
            }
            return instance;
        }

        /**
         * A second name for getInstance that behaves the same way, including the throw when
         * nothing is registered.
         */
        public final EventTracker getLocator() {
            return getInstance();
        }
    }

    EventTrackerLocator locator =
            EventTrackerLocator.instance;

    /**
     * Companion and locator refer to the same object, so either name reaches the same lookup.
     */
    EventTrackerLocator Companion = EventTrackerLocator.instance;

    // Default-argument bridge: bits in mask select the arguments that take their defaults.
    final class DefaultImpls {
        public static void track(
                EventTracker service, Context context, String category,
                String action, Integer value, Event event, Float size,
                Integer type, int mask, Object handler
        ) {
            // A non-null handler is rejected, so the bridge works only with the plain call form.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
            // Bit 0 is left for the Context, which never defaults, and bits 2 through 64 each null
            // one later argument. For example, mask 10 (8 + 2) nulls category and value and keeps
            // the rest.
            if ((mask & 2) != 0) {
                category = null;
            }
            if ((mask & 4) != 0) {
                action = null;
            }
            if ((mask & 8) != 0) {
                value = null;
            }
            if ((mask & 16) != 0) {
                event = null;
            }
            if ((mask & 32) != 0) {
                size = null;
            }
            if ((mask & 64) != 0) {
                type = null;
            }
            // Nulls are passed straight through, so every implementation of track has to accept
            // null in those six positions.
            service.track(
                    context,
                    category,
                    action,
                    value,
                    event,
                    size,
                    type
            );
        }

        public static void track$default(EventTracker service, Context context, String category, String action,
                                         Integer value, Event event, Float size, Integer type, int mask, Object handler) {
            // Only delegates; the mask and handler rules are those of track above.
            track(service, context, category, action, value, event, size, type, mask, handler);
        }
    }

    // The same default-argument bridge under the name the main screen calls.
    final class Defaults {
        public static void start(EventTracker service, Context context, String category, String action,
                                 Integer value, Event event, Float size, Integer type, int mask, Object handler) {
            // This calls track, not start, so it records an event rather than starting the
            // tracker.
            DefaultImpls.track(service, context, category, action, value, event, size, type, mask, handler);
        }
    }
}
