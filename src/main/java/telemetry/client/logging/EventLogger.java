package telemetry.client.logging;

import app.telemetry.event.impl.EventBuilder;

/**
 * Hands out the event builder for a name.
 */
public class EventLogger {
    public static EventBuilder newBuilder(String name) {
        // A new builder on every call; nothing is shared between calls.
        return new EventBuilder(name);
    }
}
