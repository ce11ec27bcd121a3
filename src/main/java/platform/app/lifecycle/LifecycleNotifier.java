/*
 * A single process-wide Observable broadcasts LifecycleEvent values to LifecycleSubscriber
 * objects. subscribe registers a subscriber, and publish marks the notifier changed and pushes the
 * event. Each subscriber's update casts its arguments back and calls onEvent.
 */
package platform.app.lifecycle;

import kotlin.jvm.internal.Intrinsics;
import sdk.app.core.host.StringDecoder;

import java.util.Observable;
import java.util.Observer;

/**
 * The notifier publishing the application lifecycle events.
 */
public final class LifecycleNotifier extends Observable {

    public static final LifecycleNotifier INSTANCE = new LifecycleNotifier();

    /**
     * 向 {@link LifecycleSubscriber} 发送 {@link LifecycleEvent}。
     */
    public final void publish(LifecycleEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(new byte[]{}, new byte[]{}));

        final LifecycleNotifier notifier = this;
        // notifyObservers does nothing unless the changed flag is set, and it clears the flag
        // afterwards, so each publish must set it again.
        notifier.setChanged();
        notifier.notifyObservers(event);
    }

    public final void subscribe(LifecycleSubscriber subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Observable skips a subscriber that was already added, so subscribing twice still gives
        // one call per event.
        addObserver(subscriber);
    }

    public static abstract class LifecycleSubscriber implements Observer {

        public LifecycleSubscriber() {
        }

        public abstract void onEvent(LifecycleNotifier notifier, LifecycleEvent event);

        public final void update(Observable observable, Object arg) {
            Intrinsics.checkNotNullParameter(observable, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(arg, StringDecoder.decode(new byte[]{}, new byte[]{}));

            final LifecycleEvent event = (LifecycleEvent) arg;
            onEvent((LifecycleNotifier) observable, event);
        }
    }
}
