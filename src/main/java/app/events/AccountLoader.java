package app.events;

import android.content.Context;

import app.sync.CacheRecord;
import lib.account.core.net.ApiException;
import sdk.core.client.net.api.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the account service's answer to a sign-in of one type: its "data" holds the account (user_id, token, name,
 * key, session, state); an answer without it is refused with the answer's code and msg.
 */
public class AccountLoader implements ResponseParser<CacheRecord> {
    public JSONObject responseJson;
    public int resultCode;
    public String resultMessage;

    public AccountLoader(Context context, int loginType) {
    }

    @Override
    public CacheRecord parse(boolean isCache, String body) throws ApiException {
        try {
            // A null body parses as empty text, which fails too. It is reported as -4115, like any
            // unreadable body.
            responseJson = new JSONObject(body == null ? "" : body);
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }
        // parseBody reads responseJson as set above, not its argument, so it must only be called
        // after parse has run.
        return parseBody(body);
    }

    public CacheRecord parseBody(String body) throws ApiException {
        JSONObject data = responseJson.optJSONObject("data");
        if (data == null) {
            throw new ApiException(responseJson.optInt("code", -4115), responseJson.optString("msg"));
        }
        CacheRecord record = new CacheRecord();
        // Absent user_id, token, key and session stay null, while an absent name becomes an empty
        // string.
        record.userId = data.optString("user_id", null);
        record.signature = data.optString("token", null);
        record.tag = data.optString("name");
        record.extra = data.optString("key", null);
        record.path = data.optString("session", null);
        record.state = data.optInt("state");
        // Priority 1 only when a token came back.
        record.priority = record.signature == null ? 0 : 1;
        return record;
    }
}
