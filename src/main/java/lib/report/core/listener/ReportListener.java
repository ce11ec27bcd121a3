package lib.report.core.listener;

import lib.report.core.EnvironmentCheck;

/** Hears the event tracker's reports (EventTracker.addListener). */
public interface ReportListener {
    void report(EnvironmentCheck check);
}
