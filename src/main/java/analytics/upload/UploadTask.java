/*
 * Builds one upload request for the collect path from a batch, an optional session and the queue's
 * event type. getBody turns these into a UTF-8 JSON object. tag and getKey both return "collect_"
 * plus the type, so requests of the same queue share them.
 */
package analytics.upload;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.http.collect.CollectConfig;
import app.info.BaseInfoProvider;
import app.init2.ReflectiveProvider;
import proto.event.record.EventRecord;
import sdk.core.api.SdkFacade;

/**
 * The upload of one batch to the report server's collect path: the batch token, the queue's event type, the session's
 * values and the records, as JSON. The server answers with its acknowledgement (type 1, key {@link #XOR_KEY}).
 */
public class UploadTask implements CollectConfig {
    public static final byte RESPONSE_TYPE = 1;
    public static final byte XOR_KEY = 0x2d;
    public static final String PATH = "collect";

    public final Context context;
    public final ReflectiveProvider session;
    public final EventBatch batch;
    public final int eventType;

    public UploadTask(Context context, ReflectiveProvider session, EventBatch batch, int eventType) {
        this.context = context;
        this.session = session;
        this.batch = batch;
        this.eventType = eventType;
    }

    public String getEventTag() {
        // For eventType 3 this gives "collect_3".
        return PATH + "_" + eventType;
    }

    @Override
    public String getUrl() {
        // Host and path are joined without any separator being added.
        return SdkFacade.getReportHost() + PATH;
    }

    @Override
    public byte[] getBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("token", batch.token);
            body.put("type", eventType);
            // Without a session the body holds only token, type and events.
            if (session != null) {
                BaseInfoProvider provider = session.getProvider();
                body.put("session", provider.getSessionId());
                body.put("user", provider.getUserToken());
                body.put("build", provider.getBuildId());
                body.put("version", session.getVersionCode());
            }
            JSONArray events = new JSONArray();
            // Records keep the batch's order and are flattened into fixed short keys.
            for (EventRecord record : batch.events) {
                events.put(new JSONObject().put("en", record.en).put("mn", record.mn).put("et", record.et)
                        .put("nt", record.nt).put("vc", record.vc).put("vn", record.vn).put("ci", record.ci)
                        .put("ev", record.ev));
            }
            body.put("events", events);
        } catch (JSONException e) {
            // getBody declares no checked exception, so a JSONException, thrown for example for a
            // NaN or infinite number, is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte getResponseType() {
        return RESPONSE_TYPE;
    }

    @Override
    public byte getXorKey() {
        return XOR_KEY;
    }

    @Override
    public Object tag() {
        return getEventTag();
    }

    @Override
    public String getKey() {
        return getEventTag();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
