/*
 * Subclasses supply an event code, a name and a Bundle of fields; create wraps them in a
 * BundleEventSender whose send forwards the code and Bundle to the shared logger.
 */
package app.sdk.core.analytics.events;

import android.os.Bundle;

public abstract class BaseEvent
{
    public abstract int code();

    public abstract String getName();

    public abstract Bundle toBundle();

    final public EventSender build()
    {
        return create();
    }

    final public EventSender create()
    {
        return new BundleEventSender(toBundle()) {

            @Override
            public int code() {
                return BaseEvent.this.code();
            }

            @Override
            public String getName() {
                return BaseEvent.this.getName();
            }
        };
    }

}
