package errortrack.hooks.tracker;

import crashreport.storage.CrashHandler;

/**
 * Hears every uncaught exception before the previous handler (Zennolor.tgoV5ooie.DelegatingHandler) and has it
 * written down as a crash report.
 */
public class ExceptionTracker {

    /**
     * This only records the crash; it neither rethrows nor ends the process.
     */
    public static void onException(Throwable throwable) {
        CrashHandler.recordCrash(throwable);
    }
}
