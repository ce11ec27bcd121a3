/*
 * Passes crash events to a settable listener: interception is consumed only when the listener
 * returns true, and report creation is announced to it.
 */
package app.crash.report;

import app.crash.report.CrashHandler;
import app.crash.report.CrashListener;
import reporting.bundle.CrashInfo;

/**
<p>Forwards crash events to an optional {@link CrashListener}.</p>
 */
public class DelegatingHandler extends CrashHandler {

    /**
     * Public and unsynchronized; while null, every crash passes and nothing is announced.
     */
    public CrashListener listener;

    @Override
    public HandlerResult intercept(Thread brokenThread, Throwable exception) {
        if (listener != null && listener.onUncaughtException(brokenThread, exception)) {
            return HandlerResult.CONSUMED;
        } else {
            return HandlerResult.PASS;
        }
    }

    @Override
    public void handleCrash(CrashInfo reportBuilder, Thread brokenThread, Throwable exception) {
        if (listener != null) {
            listener.onReportCreated();
        }
    }
}
