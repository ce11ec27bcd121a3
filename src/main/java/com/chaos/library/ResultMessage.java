package com.chaos.library;

import org.json.JSONObject;

/**
 * A plugin's answer to one call: the page's callback id, a status and the message, encoded as the script that calls
 * the page's callback.
 */
public final class ResultMessage {
    public final String callbackId;
    public final int status;
    public final String message;

    public ResultMessage(String callbackId, int status, String message) {
        this.callbackId = callbackId;
        this.status = status;
        this.message = message;
    }

    /**
     * Both strings are quoted as JS literals, while status goes in as a bare number. For example,
     * callbackId "cb1" with status 0 gives callbackFromNative("cb1",0,...).
     */
    public void encodeAsJsMessage(StringBuilder sb) {
        sb.append("chaos.callbackFromNative(").append(JSONObject.quote(callbackId)).append(',').append(status)
                .append(',').append(JSONObject.quote(message)).append(");");
    }
}
