/*
 * Turns a reply from ApiRequest into an ItemSpec holding the response code, payload and message.
 * The shared INSTANCE is the parser that AppIdFetcher passes to the request.
 */
package app.net.appid;

import app.wire.ItemSpec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import sdk.app.core.host.StringDecoder;

public final class ResponseParser extends Lambda<ItemSpec> implements Function1<Object, ItemSpec> {

    public static final ResponseParser INSTANCE = new ResponseParser();

    @Override
    public final ItemSpec invoke(Object result) {
        ItemSpec spec = null;
        JSONObject params;
        if (result instanceof JSONObject) {
            params = (JSONObject) result;
        } else {
            // Any result that is not a JSONObject, including null, leaves spec null, and null is
            // returned.
            params = null;
        }
        if (params != null) {
            JSONObject jProps = params;
            // Missing fields fall back to the opt defaults: code 0, an empty message and a null
            // payload. A reply without a code therefore never matches success code 1.
            int code = jProps.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String message = jProps.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object payload = jProps.opt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int h = code;
            spec = new ItemSpec(h, payload, null, message);
        }
        return spec;
    }

    public ResponseParser() {
        super(1);
    }

}
