/*
 * Builds a "page" event by chaining setters, each storing its value under a fixed Bundle key,
 * where the last call for a key wins. It has the same type id as ReportParams and TimingParams.
 */
package app.sdk.core.analytics;

import android.os.Bundle;

import app.bootstrap.core.events.ParamsBase;

/**
 * A web page's load or error event: group, name, message, URL, label, category and duration.
 */
public class TrackEvent extends ParamsBase {
    public final Bundle values = new Bundle();

    public TrackEvent setGroup(String group) { values.putString("group", group); return this; }
    public TrackEvent setName(String name) { values.putString("name", name); return this; }
    public TrackEvent setMessage(String message) { values.putString("message", message); return this; }
    public TrackEvent setUrl(String url) { values.putString("url", url); return this; }
    public TrackEvent setLabel(String label) { values.putString("label", label); return this; }
    public TrackEvent setCategory(String category) { values.putString("category", category); return this; }
    public TrackEvent setTimestamp(long timestamp) { values.putLong("timestamp", timestamp); return this; }

    @Override
    public int typeId() {
        return 67244405;
    }

    @Override
    public Bundle toBundle() {
        // Each call returns a fresh shallow copy, so a bundle already handed out doesn't see later
        // setter calls.
        return new Bundle(values);
    }

    @Override
    public String eventName() {
        return "page";
    }
}
