/*
 * Holds a prebuilt Bundle and, on send, logs it under the subclass's numeric code through one
 * EventBuilder shared by every instance; subclasses supply only code and getName.
 */
package app.sdk.core.analytics.events;

import android.os.Bundle;

import sdk.app.core.host.StringDecoder;
import telemetry.sdk.core.EventLogger;
import app.telemetry.event.impl.EventBuilder;

public abstract class BundleEventSender implements EventSender
{
    public final Bundle bundle;

    public static final EventBuilder LOGGER;

    static {
        // results of these two decodes are discarded
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // LOGGER is fixed once when the class loads, so every sender logs through the same
        // builder.
        LOGGER = EventLogger.getBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract int code();

    public abstract String getName();

    public BundleEventSender(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void send() {
        // the name is computed but not passed on
        getName();
        LOGGER.logWithBundle(code(), bundle);
    }
}
