/*
 * Holds the optional fields of one event and converts them into an Android Bundle, adding an entry
 * only for fields that hold a value. The setters return this, so calls can be chained before
 * toBundle is called. typeId and eventName give the fixed numeric and string identity that the
 * base class expects from each event type.
 */
package app.bootstrap.core.events;

import android.os.Bundle;
import sdk.app.core.host.StringDecoder;

public class EventPayload extends ParamsBase {

    /**
     * Fields are public and may be assigned directly; ratio and hint have no setter here, so only
     * direct assignment sets them.
     */
    public String label;
    public String name;
    public String message;
    public String detail;
    public Long timestamp;
    public String category;
    public String group;
    public String title;
    public String hint;
    public Double ratio;

    @Override
    public int typeId() {
        // Fixed numeric identifier for this event type, the same on every call.
        return 84025205;
    }

    public EventPayload setLabel(String label) {
        this.label = label;
        return this;
    }

    public EventPayload setMessage(String message) {
        this.message = message;
        return this;
    }

    public EventPayload setTitle(String title) {
        this.title = title;
        return this;
    }

    public EventPayload setCategory(String category) {
        this.category = category;
        return this;
    }

    public EventPayload setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public EventPayload setGroup(String group) {
        this.group = group;
        return this;
    }

    public EventPayload setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public EventPayload setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public Bundle toBundle() {
        // A new Bundle is built on each call, so changing a field afterwards does not alter a
        // Bundle that was already returned.
        Bundle result = new Bundle();

        // Numeric fields are written whenever they are non-null, so zero is kept: a ratio of 0.0
        // still yields an entry.
        if (ratio != null) {
            result.putDouble(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), ratio);
        }

        // String fields are skipped when null or empty, so a label of "" leaves no entry rather
        // than an empty value.
        if (label != null && !label.isEmpty()) {
            result.putString(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), label);
        }

        if (name != null && !name.isEmpty()) {
            result.putString(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), name);
        }

        if (category != null && !category.isEmpty()) {
            result.putString(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), category);
        }

        if (group != null && !group.isEmpty()) {
            result.putString(StringDecoder.decode(new byte[]{}, new byte[]{}
            ), group);
        }

        if (title != null && !title.isEmpty()) {
            result.putString(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), title);
        }

        if (hint != null && !hint.isEmpty()) {
            result.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), hint);
        }

        // putLong unboxes the Long, so this null check is what keeps an unset timestamp from
        // throwing.
        if (timestamp != null) {
            result.putLong(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), timestamp);
        }
        // Unlike the other strings, message and detail are checked only for null, so an empty
        // message is still written as an empty value.
        if (message != null) {
            result.putString(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), message);
        }

        if (detail != null) {
            result.putString(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), detail);
        }

        // The result is an empty Bundle when every field is unset.
        return result;
    }

    @Override
    public String eventName() {
        // The name is decoded again on each call rather than stored.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
