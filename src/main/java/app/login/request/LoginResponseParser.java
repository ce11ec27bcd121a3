/*
 * Checks a sign-in response's status before parsing its contents. An empty body or invalid JSON
 * becomes ApiException -4115, and a rejected code becomes ApiException with the server's message.
 * Otherwise the body goes on to parseBody.
 */
package app.login.request;

import android.content.Context;

import app.events.AccountLoader;
import app.sync.CacheRecord;

import lib.account.core.net.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.app.core.host.StringDecoder;

public class LoginResponseParser extends AccountLoader {
    public LoginResponseParser(Context context, int loginType) {
        super(context,loginType);
    }

    @Override
    public CacheRecord parse(boolean from, String body) throws ApiException {
        if (body == null || body.isEmpty()) {
            throw new ApiException(-4115, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            responseJson = new JSONObject(body);
            // The code falls back to -4112 when the field is missing, and since -4112 is accepted,
            // a body with no code still reaches parseBody.
            resultCode = responseJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -4112);
            resultMessage = responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 0 and -4112 are both accepted
            if (resultCode != 0 && resultCode != -4112) {
                throw new ApiException(resultCode, resultMessage);
            }
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }
        return parseBody(body);
    }
}
