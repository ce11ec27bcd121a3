package app.telemetry.event.impl;

import android.os.Bundle;

import sdk.core.api.SdkFacade;

/**
 * Logs events under one name: each goes with its id and bundle to the SDK's event dispatch.
 */
public class EventBuilder {
    public final String name;

    public EventBuilder(String name) {
        this.name = name;
    }

    public void logWithBundle(int id, Bundle bundle) {
        // The builder's name goes with every event, so one builder serves one event name.
        SdkFacade.dispatchEvent(name, id, bundle);
    }
}
