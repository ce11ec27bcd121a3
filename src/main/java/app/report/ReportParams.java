/*
 * Builds one report event by storing each value under a fixed key in a Bundle. Each setter returns
 * this so calls chain, a repeated call overwrites the earlier value, and a value never set is
 * simply absent. The event goes out as "report" with the same type id as TimingParams and
 * TrackEvent.
 */
package app.report;

import android.os.Bundle;

import app.bootstrap.core.events.ParamsBase;

/**
 * A purchase or ad report: its type, label, user, session, amount and the other values set, sent as one event.
 */
public class ReportParams extends ParamsBase {
    public final Bundle values = new Bundle();

    public ReportParams setType(String type) { values.putString("type", type); return this; }
    public ReportParams setLabel(String label) { values.putString("label", label); return this; }
    public ReportParams setSource(String source) { values.putString("source", source); return this; }
    public ReportParams setSession(String session) { values.putString("session", session); return this; }
    /**
     * The amount is the only double, read back with getDouble, and count is the only long.
     */
    public ReportParams setAmount(double amount) { values.putDouble("amount", amount); return this; }
    public ReportParams setValue(String value) { values.putString("value", value); return this; }
    public ReportParams setHost(String host) { values.putString("host", host); return this; }
    public ReportParams setExtra(String extra) { values.putString("extra", extra); return this; }
    public ReportParams setCount(long count) { values.putLong("count", count); return this; }
    public ReportParams setTitle(String title) { values.putString("title", title); return this; }
    public ReportParams setTag(String tag) { values.putString("tag", tag); return this; }

    @Override
    public int typeId() {
        return 67244405;
    }

    @Override
    public Bundle toBundle() {
        // A shallow copy, so setters called after a bundle is handed out don't change it.
        return new Bundle(values);
    }

    @Override
    public String eventName() {
        return "report";
    }
}
