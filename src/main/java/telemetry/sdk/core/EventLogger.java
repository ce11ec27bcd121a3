package telemetry.sdk.core;

import app.telemetry.event.impl.EventBuilder;

/**
 * Hands out the event builder for a name (the form the analytics events use).
 */
public class EventLogger extends telemetry.client.logging.EventLogger {
    public static EventBuilder getBuilder(String name) {
        // The same as newBuilder; only the name differs.
        return newBuilder(name);
    }
}
