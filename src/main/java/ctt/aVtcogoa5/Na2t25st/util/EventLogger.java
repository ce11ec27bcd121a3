/*
 * Turns a timestamp, name, title and message into a session event and sends it at once. The
 * flag-based variants blank out the title or the message before handing off to the same builder,
 * and the shared tag decides whether the event name is left empty.
 */
package ctt.aVtcogoa5.Na2t25st.util;

import kotlin.jvm.internal.Intrinsics;

import app.bootstrap.core.events.SessionEvent;

import sdk.app.core.host.StringDecoder;

/**
 * Builds and sends session events.
 */
public final class EventLogger {

    public static final void logEvent(final long timeStamp, final String name,
                                      final String title, final String message) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The combined text is a decoded prefix, the title, a decoded separator and the message; a
        // null message is appended as the text null.
        String finalMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
        SessionEvent event = new SessionEvent();
        event.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.setTimestamp(timeStamp);
        // When the name equals tag the event name is empty; otherwise it carries the combined
        // text, while the raw name always goes into the detail.
        event.setName(Intrinsics.areEqual(name, tag) ? "" : finalMessage);
        event.setDetail(name);
        event.build().send();
    }

    // Bit 4 replaces the title and bit 8 the message with an empty string.
    public static void logEventWithDefaults(long timeStamp, String name, String title, String message, int flags, Object ignored) {
        int mask = flags;
        // Example: flags 12 sets both bits, so the event gets an empty title and an empty message,
        // while flags 0 passes both through.
        logEvent(timeStamp, name, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : message);
    }

    public static void logEventFull(long timeStamp, String name, String title, String message, int flags, Object ignored) {
        // Forwards unchanged, including the flags and the unused last argument.
        logEventWithDefaults(timeStamp, name, title, message, flags, ignored);
    }

    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
