package app.bootstrap.core.events;

import android.os.Bundle;

/**
 * An event's parameters: its type id, name and bundle; the send forms wrap them in an {@link EventSender}.
 */
public abstract class ParamsBase {

    public abstract int typeId();

    public abstract Bundle toBundle();

    public abstract String eventName();

    /**
     * Each call builds a new sender over a fresh toBundle(). The name and type id are read back
     * from this object when the sender asks for them.
     */
    public final EventSender toWrapper() {
        return new EventSender(toBundle()) {
            @Override
            public String eventName() {
                return ParamsBase.this.eventName();
            }

            @Override
            public int typeId() {
                return ParamsBase.this.typeId();
            }
        };
    }

    /**
     * build and getTracker give the same result as toWrapper.
     */
    public final EventSender build() {
        return toWrapper();
    }

    public final EventSender getTracker() {
        return toWrapper();
    }

    public final ParamsBase toParams() {
        return this;
    }
}
