/*
 * Keeps push messages in the push_messages SQLite table and sends device bindings. saveMessage
 * inserts an arrived message with status -1, getPendingMessages reads the unexpired -1 rows, and
 * the updateStatus methods set a row to 1 once shown, so a row moves from -1 to 1 at most once.
 * register and registerJPush check the registration id, save the client id under separate
 * preference keys and queue a BindDeviceRequest on HttpClient. The synchronized database methods
 * share the class lock, so a save, a read and a status change cannot interleave.
 */
package app.messaging.push.core.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.messaging.push.core.model.MessageModel;
import belrovan.pushdb.PushDbHelper;
import ctt.stos.push.core.PushUtils;
import common.error.PushException;
import sdk.net.HttpClient;
import support.prefs.PushPreferences;
import common.register.RegisterCallback;
import sdk.response.CrashInfoFactory;
import sdk.response.ErrorListener;
import belrovan.request.BindDeviceRequest;

import java.util.ArrayList;
import java.util.List;

public class MessageStore {
    /**
     * Rejects an empty id, or one of 512 characters or more, through the callback's onFailure and
     * sends nothing; with a null callback the rejection is silent. The client id goes under the
     * JPush-specific key and the request gets the extra true argument, unlike register.
     */
    public static void registerJPush(final Context context, String clientId, String regId, RegisterCallback registerCb) {
        if (TextUtils.isEmpty(regId) || regId.length() >= 512) {
            if (registerCb != null)
                registerCb.onFailure(new PushException("Registration id is invalid : " + regId));
            return;
        }
        // A null callback yields null crash and device info for the request.
        CrashInfoFactory crashInfoFactory = registerCb != null ? registerCb.getCrashInfo() : null;
        ErrorListener deviceInfo = registerCb != null ? registerCb.getDeviceInfo() : null;

        if (!TextUtils.isEmpty(clientId))
            PushPreferences.putString("_client_id_jpush", clientId);
        HttpClient.enqueue(new BindDeviceRequest(context, clientId, regId, crashInfoFactory, deviceInfo, true));
    }

    /**
     * 更新消息的状态已经展示过
     */
    public static synchronized void updateStatus(Context context, MessageModel model) {
        ContentValues cv = new ContentValues();
        cv.put("msg_status", 1);
        SQLiteDatabase db = PushDbHelper.getWritableDb(context);
        if (db != null) {
            try {
                // The msg_status=-1 condition makes this change nothing for rows already marked
                // shown or for ids with no row, so repeating the call has no further effect.
                db.update("push_messages", cv, "_id=" + model.id + " and msg_status=-1", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false only for a null list; otherwise true no matter how many rows changed. Models
     * with a negative id are skipped.
     */
    public static boolean updateStatusList(Context context, List<MessageModel> models) {
        if (models == null)
            return false;
        for (MessageModel model : models) {
            if (model.id < 0)
                continue;
            updateStatus(context, model);
        }
        return true;
    }

    /**
     * Wraps one model in a list so the same negative-id filter applies; a null model gives false.
     */
    public static boolean updateStatusSingle(Context context, MessageModel model) {
        if (model == null)
            return false;

        List<MessageModel> lstMessages = new ArrayList<MessageModel>(1);
        lstMessages.add(model);

        return updateStatusList(context, lstMessages);
    }

    /**
     * Keeps an arrived message as not yet shown (msg_status -1) until it expires; false when its id is kept already.
     */
    public static synchronized boolean saveMessage(Context context, MessageModel model) {
        SQLiteDatabase db = PushDbHelper.getWritableDb(context);
        if (db == null)
            return false;
        long now = System.currentTimeMillis();
        ContentValues cv = new ContentValues();
        cv.put("msg_content", model.body);
        cv.put("msg_id", model.messageId);
        cv.put("msg_servertime", model.time);
        cv.put("servertime", model.serverTime);
        cv.put("msg_localtime", now);
        // Expiry is in seconds: validTime when positive, else now plus the configured deletion
        // days. Example: now 1,700,000,000,000 ms with 7 days gives 1,700,000,000 + 604,800 =
        // 1,700,604,800. msg_localtime, by contrast, stays in milliseconds.
        cv.put("msg_localexpire", model.validTime > 0 ? model.validTime : now / 1000L + PushUtils.getMsgDelDay() * 86400L);
        // -1 marks a message not yet shown; getPendingMessages reads only these rows and
        // updateStatus changes them to 1.
        cv.put("msg_status", -1);
        cv.put("msg_type", model.messageType);
        cv.put("msg_sid", model.sid);
        cv.put("msg_module", model.module);
        return db.insertWithOnConflict("push_messages", null, cv, SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    public static List<MessageModel> loadMessages(Context context) {
        return getPendingMessages(context);
    }

    /**
     * 获取没展示过消息
     */
    public static synchronized List<MessageModel> getPendingMessages(Context context) {
        List<MessageModel> lstMsgs = new ArrayList<MessageModel>();
        // The clock is divided by 1000 to match the seconds that saveMessage stores; a row
        // expiring in the current second is excluded.
        String selection = "msg_status=-1 AND msg_localexpire > " + System.currentTimeMillis() / 1000L;
        SQLiteDatabase db = PushDbHelper.getReadableDb(context);
        if (db != null) {
            Cursor c = db.query("push_messages", null,
                    selection, null, null, null, "msg_servertime desc");
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        MessageModel msg = MessageModel.fromCursor(c);
                        // Rows that fromCursor cannot turn into a model are skipped; with no
                        // database or no cursor the result is an empty list, never null.
                        if (msg != null) {
                            lstMsgs.add(msg);
                        }

                    } while (c.moveToNext());
                }
                c.close();
            }
        }
        return lstMsgs;
    }

    /**
     * Same id check as registerJPush, but the client id goes under the plain key and the request
     * uses the constructor without the extra flag.
     */
    public static void register(final Context context, String clientId, String regId, RegisterCallback registerCb) {
        if (TextUtils.isEmpty(regId) || regId.length() >= 512) {
            if (registerCb != null)
                registerCb.onFailure(new PushException("Registration id is invalid : " + regId));
            return;
        }
        CrashInfoFactory crashInfoFactory = registerCb != null ? registerCb.getCrashInfo() : null;
        ErrorListener deviceInfo = registerCb != null ? registerCb.getDeviceInfo() : null;

        if (!TextUtils.isEmpty(clientId))
            PushPreferences.putString("_client_id", clientId);
        HttpClient.enqueue(new BindDeviceRequest(context, clientId, regId, crashInfoFactory, deviceInfo));
    }

}
