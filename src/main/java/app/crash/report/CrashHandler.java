package app.crash.report;

import reporting.bundle.CrashInfo;

/**
 * A collector of the crash report: crashreport.storage.CrashHandler asks each one whether it takes the
 * exception over ({@link #intercept}), then lets it add its part to the report ({@link #handleCrash}).
 */
public abstract class CrashHandler {

    public enum HandlerResult {
        CONSUMED, PASS
    }

    /**
     * The default passes, so a collector that only adds to the report need not override this.
     */
    public HandlerResult intercept(Thread thread, Throwable throwable) {
        return HandlerResult.PASS;
    }

    /**
     * By default nothing is added.
     */
    public void handleCrash(CrashInfo report, Thread thread, Throwable throwable) {
    }
}
