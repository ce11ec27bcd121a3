package app.net.appid;

import org.json.JSONException;
import org.json.JSONObject;

import lib.account.core.sdk.AccountSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sdk.app.core.host.StringDecoder;

public final class AppIdParamsSetter extends Lambda implements Function1 {
    public final String value;

    public final void putParams(JSONObject $this$putParams) {
        try {
            $this$putParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), (Object) this.value);
            $this$putParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            $this$putParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSdk.getInstance().getAppId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object invoke(Object p1) {
        this.putParams((JSONObject) p1);
        return Unit.INSTANCE;
    }

    public AppIdParamsSetter(String str) {
        super(1);
        this.value = str;
    }

}
