/*
 * Collects the optional fields of a session event and converts them into a Bundle, adding an entry
 * only for fields that hold a value. Chained setters cover only some fields. Others, such as
 * context, reason, group, origin, session and the Integer counters, must be assigned directly.
 * typeId and eventName supply the fixed identity its base class expects.
 */
package app.bootstrap.core.events;

import android.os.Bundle;
import sdk.app.core.host.StringDecoder;

public class SessionEvent extends ParamsBase {

    /**
     * Every field is public and nullable; null means not set, and such a field is left out of the
     * Bundle.
     */
    public String label;
    public String name;
    public String context;
    public String reason;
    public Long timestamp;
    public String extra;
    public String source;
    /**
     * Integer fields are unboxed by putInt, so the null checks in toBundle are needed to avoid a
     * NullPointerException.
     */
    public Integer priority;
    public String tag;

    public String detail;
    public String group;
    public Integer level;
    public Integer attempt;
    public Integer sequence;

    public Integer score;
    public String message;
    public String description;
    public String note;
    public String hint;
    public String session;
    public String origin;

    @Override
    public int typeId() {
        // Constant type id, different from EventPayload's, and the same on every call.
        return 67244405;
    }

    public SessionEvent setName(String name) { this.name = name; return this; }
    public SessionEvent setMessage(String message) { this.message = message; return this; }
    public SessionEvent setLabel(String label) { this.label = label; return this; }
    public SessionEvent setHint(String hint) { this.hint = hint; return this; }
    public SessionEvent setDetail(String detail) { this.detail = detail; return this; }
    public SessionEvent setExtra(String extra) { this.extra = extra; return this; }
    public SessionEvent setTimestamp(Long timestamp) {
        this.timestamp = timestamp; return this;
    }
    public SessionEvent setDescription(String description) {
        this.description = description; return this;
    }
    public SessionEvent setSource(String source) { this.source = source; return this; }
    /**
     * setCode stores its argument in note, so code and note share one entry; a later direct
     * assignment to note replaces the value.
     */
    public SessionEvent setCode(String code) { this.note = code; return this; }

    @Override
    public Bundle toBundle() {
        // Built fresh on each call; a null field, or an empty string, produces no entry.
        Bundle bundle = new Bundle();

        // Example: with label "a" and name "" set, only the label entry is added.
        if (label != null && !label.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), label);
        }
        if (name != null && !name.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), name);
        }
        if (context != null && !context.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), context);
        }
        if (group != null && !group.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), group);
        }
        // Integer values are added even when they are zero or negative, so attempt 0 still
        // produces an entry.
        if(attempt!=null){
            bundle.putInt(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), attempt);
        }
        if(level!=null){
            bundle.putInt(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), level);
        }
        if (extra != null && !extra.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), extra);
        }
        if(score!=null){
            bundle.putInt(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), score);
        }
        if (reason != null && !reason.isEmpty()) {
            bundle.putString(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), reason);
        }
        // Here an empty message is skipped, unlike in EventPayload, where an empty message is
        // still written.
        if (message != null && !message.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), message);
        }
        // The value comes from setCode or from a direct assignment to note.
        if (note != null && !note.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), note);
        }
        if (detail != null && !detail.isEmpty()) {
            bundle.putString(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), detail);
        }
        if (source != null && !source.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), source);
        }
        if (origin != null && !origin.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), origin);
        }
        if(priority!=null){
            bundle.putInt(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), priority);
        }
        if(sequence!=null){
            bundle.putInt(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), sequence);
        }
        if (tag != null && !tag.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), tag);
        }
        if (hint != null && !hint.isEmpty()) {
            bundle.putString(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), hint);
        }
        if (session != null && !session.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), session);
        }
        if (description != null && !description.isEmpty()) {
            bundle.putString(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), description);
        }

        // timestamp is the only Long and is added last; when it is null it is skipped instead of
        // being unboxed.
        if (timestamp != null) {
            bundle.putLong(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), timestamp);
        }


        // The result is an empty Bundle when no field is set.
        return bundle;
    }

    @Override
    public String eventName() {
        // The name is decoded again on every call rather than stored.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
