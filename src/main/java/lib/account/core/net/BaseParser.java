/*
 * Turns a response body into a result of type T. parse reads a status code and message from the
 * JSON object and hands the body to the subclass's parseBody only when the code is 0 or -4112. Any
 * other code goes to the registered SDK listener first and is then thrown as an ApiException.
 */
package lib.account.core.net;

import android.content.Context;

import lib.account.core.sdk.AccountSdk;
import sdk.core.client.net.api.ResponseParser;
import sdk.app.core.host.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseParser<T> implements ResponseParser<T> {

    public int code;
    public String message;
    public JSONObject json;
    public Context appContext;

    public BaseParser(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public abstract T parseBody(String body) throws ApiException;

    @Override
    public T parse(boolean isCache, String body) throws ApiException {
        if (body == null || body.isEmpty()) {
            throw new ApiException(-4115, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            this.json = new JSONObject(body);
            // -4112 is the default when the key is absent, so a body without a code passes the
            // check below just like code 0.
            this.code = this.json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -4112);
            this.message = this.json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!(this.code == 0 || this.code == -4112)) {
                if (AccountSdk.getListener() != null) {
                    AccountSdk.getListener().onError(this.appContext, this.code, this.message);
                }
                throw new ApiException(this.code, this.message);
            }
            return parseBody(body);
        } catch (JSONException unused) {
            // Malformed JSON is reported with the same -4115 code as an empty body.
            throw new ApiException(-4115, "");
        }
    }
}
