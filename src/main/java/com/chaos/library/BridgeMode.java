package com.chaos.library;

import java.util.LinkedList;

/**
 * How queued native messages are delivered to the page.
 */
public abstract class BridgeMode {
    /**
     * Notify messages and result messages arrive through separate callbacks.
     */
    public abstract void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<NotifyMessage> messages);

    public abstract void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> messages);
}
