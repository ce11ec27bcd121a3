/*
 * Builds the request parameters for the app id check as a one-argument Kotlin function. It writes
 * the given app id, the integer 1 and the SDK's own app id into the JSONObject it receives, and
 * returns Unit.
 */
package app.net.appid;

import org.json.JSONException;
import org.json.JSONObject;

import lib.account.core.sdk.AccountSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sdk.app.core.host.StringDecoder;

public final class AppIdParamsSetter extends Lambda implements Function1 {
    public final String appId;

    public final void putParams(JSONObject params) {
        try {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), (Object) this.appId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
            e.printStackTrace();
            // If either of the first two puts fails, the SDK app id is not added at all.
            return;
        }

        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSdk.getInstance().getAppId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object invoke(Object params) {
        // Any argument that is not a JSONObject fails here with ClassCastException.
        this.putParams((JSONObject) params);
        return Unit.INSTANCE;
    }

    public AppIdParamsSetter(String appId) {
        super(1);
        this.appId = appId;
    }

}
