package lib.report.core;

/** What the event tracker reports to its ReportListeners: the count the main screen's drawer shows. */
public final class EnvironmentCheck {
    public final int times;

    public EnvironmentCheck(int times) {
        this.times = times;
    }

    public int getTimes() {
        return times;
    }
}
