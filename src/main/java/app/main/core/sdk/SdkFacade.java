/*
 * Adapts the EventTracker service onto the pay SDK client held by CrashInfoFactory, through the
 * single INSTANCE. Every call looks the client up afresh via client(), so the facade keeps no
 * state of its own and uses whatever the CrashInfoFactory companion (the one SdkInitializer.init
 * sets up) returns at that moment. Most methods forward straight to the client. track and init go
 * through KeyboardUtils helpers that take the client as their first argument, and start goes to
 * the factory's page loader instead.
 */
package app.main.core.sdk;

import android.content.Context;

import app.bootstrap.CrashInfoFactory;
import app.bootstrap.KeyboardUtils;
import app.bootstrap.PageLoader;
import app.bootstrap.PaySession;
import app.bootstrap.sdk.Event;
import app.bootstrap.sdk.events.EventListener;

import sdk.app.core.host.StringDecoder;
import framework.modules.common.services.EventTracker;

public final class SdkFacade implements EventTracker {
    public static final SdkFacade INSTANCE;

    static {
        // Decoded at class load; the result is not kept.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new SdkFacade();
    }

    @Override // framework.modules.common.services.EventTracker
    public void addListener(EventListener listener) {
        client().registerListener(listener);
    }

    @Override // framework.modules.common.services.EventTracker
    public void flush() {
        // flush and reset both end in the same trackScreen call, so the two behave identically.
        client().trackScreen();
    }

    @Override // framework.modules.common.services.EventTracker
    public void removeListener(EventListener listener) {
        client().unregisterListener(listener);
    }

    @Override // framework.modules.common.services.EventTracker
    public void track(Context context, String event, String params, Integer value, Event config, Float priority, Integer duration) {
        // Positions the interface has no value for are filled with fixed arguments: -1, an empty
        // string, null and 512 pass through unchanged on every call.
        KeyboardUtils.showAdDefault(client(), context, event, params, -1, "", value, config, priority, duration, null, 512, null);
    }

    @Override // framework.modules.common.services.EventTracker
    public void init(Context context) {
        KeyboardUtils.openPageDefault(client(), context, null, 0, 6, null);
    }

    @Override // framework.modules.common.services.EventTracker
    public void reset() {
        client().trackScreen();
    }

    @Override // framework.modules.common.services.EventTracker
    public void start(Context context) {
        // Unlike the other methods, this reaches the page loader on the factory instance rather
        // than the client.
        PageLoader.loadPage$default(CrashInfoFactory.companion.getInstance().getPageLoader(), context, null, null, 0, 14, null);
    }

    @Override // framework.modules.common.services.EventTracker
    public void stop(Context context) {
        client().startRefund(context);
    }

    @Override // framework.modules.common.services.EventTracker
    public PaySession getTracker() {
        return client().getSession();
    }

    // The SDK client of the running host.
    public static KeyboardUtils client() {
        // Not cached: each call goes back to the factory, so a client replaced later is picked up.
        return CrashInfoFactory.companion.getInstance().getFacade();
    }
}
