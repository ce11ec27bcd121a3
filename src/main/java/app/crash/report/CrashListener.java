package app.crash.report;

/**
 * Told of crashes by {@link DelegatingHandler}: may take an uncaught exception over, and hears when a report is made.
 */
public interface CrashListener {

    boolean onUncaughtException(Thread thread, Throwable throwable);

    void onReportCreated();
}
