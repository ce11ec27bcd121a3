package com.sdk.core.listener;

import app.bootstrap.PaySession;

/**
 * Told on the main thread when the synced pay session changes.
 */
public interface SyncListener {
    /**
     * Runs on the main thread, so work done here should stay short.
     */
    void onStateUpdate(PaySession session);
}
