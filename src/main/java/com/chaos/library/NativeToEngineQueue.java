/*
 * Hands each native message straight to every registered bridge mode, in the order the modes were
 * added, wrapped in a one-element list. Nothing is buffered, so a message sent before any mode is
 * added reaches no mode.
 */
package com.chaos.library;

import com.chaos.library.engine.ChaosEngine;

import java.util.LinkedList;

/**
 * Native messages on their way to the page: each result or notification is handed to the bridge modes at once.
 */
public final class NativeToEngineQueue {
    public final ChaosEngine engine;
    public final LinkedList<BridgeMode> bridgeModes = new LinkedList<>();

    public NativeToEngineQueue(ChaosEngine engine) {
        this.engine = engine;
    }

    public ChaosEngine getEngine() {
        return engine;
    }

    public void addBridgeMode(BridgeMode mode) {
        bridgeModes.add(mode);
    }

    public void addResult(ResultMessage message) {
        // A new list for each message, but that one list is passed to every mode for this message.
        LinkedList<ResultMessage> messages = new LinkedList<>();
        messages.add(message);
        for (BridgeMode mode : bridgeModes) {
            mode.onNativeToEngineMessageAvailable(this, messages);
        }
    }

    public void notifyEngine(NotifyMessage message) {
        LinkedList<NotifyMessage> messages = new LinkedList<>();
        messages.add(message);
        for (BridgeMode mode : bridgeModes) {
            mode.onNativeNotifyEngineMessageAvailable(this, messages);
        }
    }
}
