package app.info.report;

import app.bootstrap.core.events.Tracker;

/**
 * Notes the event SDK's own errors by code (30 and 31: a stored event file over its size limit was dropped).
 */
public class ErrorReporter {
    /**
     * Every code is tracked this way, not only 30 and 31.
     */
    public static void report(int code) {
        Tracker.trackError("event sdk error " + code, "ErrorReporter");
    }
}
