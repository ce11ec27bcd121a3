/*
 * Builds a "timing" event from chained setters, each storing one value under a fixed Bundle key
 * and overwriting any earlier one. It shares its type id with ReportParams and TrackEvent.
 */
package app.report;

import android.os.Bundle;

import app.bootstrap.core.events.ParamsBase;

/**
 * How long a request took (the timestamp field holds the duration), with its group, key, message and labels.
 */
public class TimingParams extends ParamsBase {
    public final Bundle values = new Bundle();

    public TimingParams setGroup(String group) { values.putString("group", group); return this; }
    public TimingParams setTimestamp(long timestamp) { values.putLong("timestamp", timestamp); return this; }
    public TimingParams setKey(String key) { values.putString("key", key); return this; }
    public TimingParams setMessage(String message) { values.putString("message", message); return this; }
    public TimingParams setNames(String names) { values.putString("names", names); return this; }
    public TimingParams setLabel(String label) { values.putString("label", label); return this; }

    @Override
    public int typeId() {
        return 67244405;
    }

    @Override
    public Bundle toBundle() {
        // Hands out a shallow copy, so later setter calls leave earlier bundles unchanged.
        return new Bundle(values);
    }

    @Override
    public String eventName() {
        return "timing";
    }
}
