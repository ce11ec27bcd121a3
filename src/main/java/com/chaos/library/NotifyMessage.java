package com.chaos.library;

import org.json.JSONObject;

/**
 * A native event for the page (such as a network change), encoded as the script that fires it.
 */
public final class NotifyMessage {
    public final String event;
    public final String data;

    public NotifyMessage(String event, String data) {
        this.event = event;
        this.data = data;
    }

    /**
     * JSONObject.quote makes both strings JS string literals, so quotes or newlines in data cannot
     * end the call early.
     */
    public void encodeToJs(StringBuilder sb) {
        sb.append("chaos.fireEvent(").append(JSONObject.quote(event)).append(',').append(JSONObject.quote(data))
                .append(");");
    }
}
