/*
 * Single-method callback that receives a PaySession to report.
 */
package app.barrage.presenter;

import app.bootstrap.PaySession;

public interface Reporter {
    void report(PaySession session);
}
