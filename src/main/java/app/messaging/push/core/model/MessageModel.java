/*
 * Carries a push message through three forms: a push_messages row (fromCursor), a JSON string
 * (serialize and deserialize) and a Parcel. The Parcel form is the one sent with a click
 * broadcast. prepare stores a new message and, only if the store accepts it, broadcasts to this
 * app's push manager. processBody broadcasts a tapped message with the model itself as the extra.
 * The JSON form leaves out id and serverTime, so deserialize gives id -1 and copies time into
 * serverTime.
 */
package app.messaging.push.core.model;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.messaging.push.core.handler.MessageStore;
import sdk.core.api.SdkFacade;

/**
 * A push message: what the push service hands over (MessageParser), a row of push_messages (MessageStore), and what
 * a notification carries to its click (serialize, Parcelable). validTime is when it expires, in seconds since the
 * epoch (0: kept for the configured number of days).
 */
public class MessageModel implements Parcelable {
    /**
     * -1 means no database row. It changes only through fromCursor or a Parcel that carries a row
     * id.
     */
    public long id = -1;
    public String messageId;
    public String sid;
    public String body;
    public long time;
    public long serverTime;
    public long validTime;
    public int messageType;
    public int module;

    public MessageModel() {
    }

    /**
     * An empty string counts as missing, so a message with no id or no body is rejected just as
     * null is.
     */
    public static boolean isInvalid(MessageModel model) {
        return model == null || TextUtils.isEmpty(model.messageId) || TextUtils.isEmpty(model.body);
    }

    public long getServerTime() {
        return serverTime;
    }

    /**
     * Keeps the arrived message as not yet shown and tells the push manager, which hands it to its handler.
     */
    public void prepare() {
        Context context = SdkFacade.getContext();
        // If saveMessage returns false, nothing is broadcast, so the push manager hears only of
        // stored messages.
        if (MessageStore.saveMessage(context, this)) {
            // setPackage limits delivery to receivers in this app.
            context.sendBroadcast(new Intent("com.example.push.onreceivemsg").setPackage(context.getPackageName()));
        }
    }

    /**
     * A message whose notification the push service showed was tapped: its click goes to the push manager.
     */
    public void processBody() {
        Context context = SdkFacade.getContext();
        // The receiver gets a copy rebuilt through CREATOR, not this object.
        context.sendBroadcast(new Intent("com.example.push.onreceivemsg.click")
                .setPackage(context.getPackageName()).putExtra("CLICK_OBJ", this));
    }

    public static MessageModel fromCursor(Cursor c) {
        MessageModel model = new MessageModel();
        // The cursor must sit on a row. getColumnIndexOrThrow throws IllegalArgumentException if a
        // column is missing.
        model.id = c.getLong(c.getColumnIndexOrThrow("_id"));
        model.body = c.getString(c.getColumnIndexOrThrow("msg_content"));
        model.messageId = c.getString(c.getColumnIndexOrThrow("msg_id"));
        // time is the message's own msg_servertime, and serverTime is the separate servertime
        // column.
        model.time = c.getLong(c.getColumnIndexOrThrow("msg_servertime"));
        model.serverTime = c.getLong(c.getColumnIndexOrThrow("servertime"));
        model.validTime = c.getLong(c.getColumnIndexOrThrow("msg_localexpire"));
        model.messageType = c.getInt(c.getColumnIndexOrThrow("msg_type"));
        model.sid = c.getString(c.getColumnIndexOrThrow("msg_sid"));
        model.module = c.getInt(c.getColumnIndexOrThrow("msg_module"));
        return model;
    }

    /** The message as MessageParser reads it. */
    public String serialize() {
        JSONObject json = new JSONObject();
        try {
            // put with a null value stores nothing, so a null messageId, sid or body is left out
            // of the JSON.
            json.put("messageId", messageId).put("sid", sid).put("body", body).put("time", time)
                    .put("module", module).put("messageType", messageType).put("validtime", validTime);
        } catch (JSONException e) {
            // only non-finite numbers fail, and there are none
        }
        return json.toString();
    }

    public static MessageModel deserialize(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            MessageModel model = new MessageModel();
            // A key missing from the JSON comes back as the null fallback, which isInvalid then
            // rejects.
            model.messageId = json.optString("messageId", null);
            model.sid = json.optString("sid", null);
            model.body = json.optString("body", null);
            // optLong and optInt give 0 for a missing or non-numeric value, so a missing validtime
            // reads as 0, kept for the configured days.
            model.time = json.optLong("time");
            model.serverTime = model.time;
            model.module = json.optInt("module");
            model.messageType = json.optInt("messageType");
            model.validTime = json.optLong("validtime");
            return model;
        } catch (JSONException e) {
            // Malformed JSON gives null, the same as empty text, so callers must null-check.
            return null;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must be added to both at the
     * same position.
     */
    public MessageModel(Parcel in) {
        id = in.readLong();
        messageId = in.readString();
        sid = in.readString();
        body = in.readString();
        time = in.readLong();
        serverTime = in.readLong();
        validTime = in.readLong();
        messageType = in.readInt();
        module = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(messageId);
        dest.writeString(sid);
        dest.writeString(body);
        dest.writeLong(time);
        dest.writeLong(serverTime);
        dest.writeLong(validTime);
        dest.writeInt(messageType);
        dest.writeInt(module);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild the model, for example from the click
     * Intent's extra.
     */
    public static final Creator<MessageModel> CREATOR = new Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel in) {
            return new MessageModel(in);
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };
}
