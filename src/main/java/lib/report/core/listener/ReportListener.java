package lib.report.core.listener;

import app.bootstrap.sdk.events.EventListener;

/** Hears the event tracker's reports (EventTracker.addListener): its pay session on each change. */
public interface ReportListener extends EventListener {
}
