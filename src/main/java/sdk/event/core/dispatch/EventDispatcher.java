package sdk.event.core.dispatch;

import android.os.Bundle;

import app.info.util.TaskDispatcher;
import app.sdk.info.logging.LogLevel;
import sdk.core.base.config.Registry;

/**
 * Hands events to the event SDK: by id with their bundle, or by name alone. It is the SDK's event handler that
 * {@link sdk.core.api.SdkFacade#dispatchEvent} reaches. Every event is queued to be sent soon ({@link LogLevel#DOT}).
 */
public class EventDispatcher implements Registry.EventHandler {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void send(int id, Bundle bundle) {
        // By id: the name is the empty string.
        onEvent("", id, bundle);
    }

    public void logEvent(String name) {
        // By name: id 0 and no bundle.
        onEvent(name, 0, null);
    }

    @Override
    public void onEvent(String name, int id, Bundle data) {
        // Passes LogLevel.DOT's ordinal, so reordering LogLevel changes the level sent.
        TaskDispatcher.dispatchTask(name, id, 0, null, null, data, 0L, false, false, LogLevel.DOT.ordinal());
    }
}
