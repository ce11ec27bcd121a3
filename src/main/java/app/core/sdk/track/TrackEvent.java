/*
 * Fluent builder around one ReportParams. Each setter writes through to the params and returns
 * this, so calls can be chained, and build hands back that same object.
 */
package app.core.sdk.track;

import app.report.ReportParams;

/**
 * Builds a purchase report ({@link ReportParams}): the score is its amount, the score text its value.
 */
public class TrackEvent {
    /**
     * build doesn't copy, so calling a setter after build still changes the ReportParams already
     * returned.
     */
    public final ReportParams params = new ReportParams();

    public TrackEvent setType(String type) { params.setType(type); return this; }
    public TrackEvent setLabel(String label) { params.setLabel(label); return this; }
    public TrackEvent setSource(String source) { params.setSource(source); return this; }
    public TrackEvent setSession(String session) { params.setSession(session); return this; }
    public TrackEvent setScore(double score) { params.setAmount(score); return this; }
    public TrackEvent setScoreText(String text) { params.setValue(text); return this; }
    public TrackEvent setHost(String host) { params.setHost(host); return this; }

    public ReportParams build() {
        return params;
    }
}
