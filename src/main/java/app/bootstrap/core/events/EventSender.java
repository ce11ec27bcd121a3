/*
 * Base for events that log a fixed Bundle. send asks the subclass for its name and numeric id,
 * writes a text line through Tracker, and then passes the id and bundle to a shared builder that
 * is created once when the class loads. submit only calls send.
 */
package app.bootstrap.core.events;

import android.os.Bundle;
import sdk.app.core.host.StringDecoder;
import telemetry.client.logging.EventLogger;
import app.telemetry.event.impl.EventBuilder;

public abstract class EventSender implements Sender {

    public static final String nameKey;

    /**
     * Set by the constructor and never copied, so later changes made by the caller show up in what
     * send logs.
     */
    public final Bundle bundle;

    public static final EventBuilder eventBuilder;

    static {
        nameKey = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        // decoded value is not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
        eventBuilder = EventLogger.newBuilder(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public EventSender(Bundle bundle) {
        this.bundle = bundle;
    }

    public abstract String eventName();

    public abstract int typeId();

    @Override
    public final void send() {
        // Both abstract methods are called once per send, before anything is logged.
        String name = eventName();
        int id = typeId();
        Tracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + name + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )
                        + id + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bundle + "\n", nameKey
        );
        // Goes through the static builder shared by every instance of every subclass.
        eventBuilder.logWithBundle(id, bundle);
    }

    public final void submit() {
        send();
    }
}
