/*
 * Turns the JSON text of a push message into a MessageModel in two ways. parseMessage is strict:
 * it stops at the first unreadable number and returns null when isInvalid rejects the model or its
 * server time is not positive. parseMessageUnchecked reads the same fields leniently and always
 * returns a model, which lets the offline-click path report a click even for incomplete data.
 */
package app.messaging.push.core.parser;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.messaging.push.core.model.MessageModel;

public class MessageParser {


    public static MessageModel parseMessage(String data) {
        MessageModel model = new MessageModel();
        try {
            JSONObject json = new JSONObject(data);
            String type = json.optString("messageType");
            // A missing or non-numeric number ends the parse, and the unfinished model is dropped below.
            model.messageType = Integer.parseInt(type);
            String module = json.optString("module");
            model.module = Integer.parseInt(module);
            String messageId = json.optString("messageId");
            model.messageId = messageId;
            String body = json.optString("body");
            body = body.replace("\\\\u", "\\u");
            model.body = body;
            String time = json.optString("time");
            // optString returns the text "null" for a JSON null, which is skipped here; an empty
            // string is not checked, so a missing time throws, ends the parse and leaves time
            // unset.
            if (time != null && !TextUtils.equals(time, "null"))
                model.time = Long.parseLong(time);
            // serverTime copies time so that the positive-time check below can read it.
            model.serverTime = model.time;
            String validTime = json.optString("validtime");
            if (!TextUtils.isEmpty(validTime) && !TextUtils.equals(validTime, "null"))
                model.validTime = Long.parseLong(validTime);
            String sid = json.optString("sid");
            model.sid = sid;
        } catch (JSONException | NumberFormatException e) {
        }
        // Rejection happens after the try block, so a model whose parse stopped early is still
        // judged by isInvalid and the time check on whatever fields were set.
        if (MessageModel.isInvalid(model)) {
            return null;
        }
        if (model.getServerTime() <= 0) {
            return null;
        }
        return model;
    }

    /**
     * Same parsing as parseMessage with no validity or time check, so callers get a model even
     * when fields are missing.
     * Unlike there, an absent number is left unset and the fields after it are still read.
     */
    public static MessageModel parseMessageUnchecked(String data) {
        MessageModel model = new MessageModel();
        try {
            JSONObject json = new JSONObject(data);
            String type = json.optString("messageType");
            if (!TextUtils.isEmpty(type))
                model.messageType = Integer.parseInt(type);
            String module = json.optString("module");
            if (!TextUtils.isEmpty(module))
                model.module = Integer.parseInt(module);
            String messageId = json.optString("messageId");
            model.messageId = messageId;
            String body = json.optString("body");
            body = body.replace("\\\\u", "\\u");
            model.body = body;
            String time = json.optString("time");
            if (!TextUtils.isEmpty(time) && !TextUtils.equals(time, "null"))
                model.time = Long.parseLong(time);
            model.serverTime = model.time;
            String validTime = json.optString("validtime");
            if (!TextUtils.isEmpty(validTime) && !TextUtils.equals(validTime, "null"))
                model.validTime = Long.parseLong(validTime);
            String sid = json.optString("sid");
            model.sid = sid;
        } catch (JSONException | NumberFormatException e) {
        }
        // Never null: for "{}" every optString is empty, the numeric fields stay unset, and
        // messageId, body and sid become empty strings.
        return model;
    }


}
