package app.bootstrap.sdk.events;

import app.barrage.presenter.Reporter;
import app.bootstrap.PaySession;
import app.sdk.bootstrap.listener.SyncListener;

/**
 * A screen that the app's tracker service tells of pay session changes: each change is reported to it.
 */
public interface EventListener extends SyncListener, Reporter {
    @Override
    default void onStateUpdate(PaySession session) {
        report(session);
    }
}
