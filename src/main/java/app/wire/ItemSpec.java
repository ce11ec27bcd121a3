package app.wire;

/** A server answer as the app-id check reads it: result code, payload, an optional extra and the message. */
public class ItemSpec {
    public final int code;
    public final Object payload;
    public final Object extra;
    public final String message;

    public ItemSpec(int code, Object payload, Object extra, String message) {
        this.code = code;
        this.payload = payload;
        this.extra = extra;
        this.message = message;
    }

    /**
     * Only code, payload and message have getters; extra is read through the field.
     */
    public int getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }

    public String getMessage() {
        return message;
    }
}
