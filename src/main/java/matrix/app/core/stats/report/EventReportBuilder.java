package matrix.app.core.stats.report;

import app.sdk.core.analytics.events.ReportBuilder;

/** The analytics report that names an event (the main screen's sign-in prompt). */
public final class EventReportBuilder extends ReportBuilder {
    /**
     * Returns this so calls chain; the event goes in as the report's action.
     */
    public EventReportBuilder setEvent(String event) {
        action(event);
        return this;
    }
}
