package app.net.appid;

import org.json.JSONException;
import org.json.JSONObject;

import lib.account.core.sdk.AccountSdk;

import iV.i1pg5te5c_2;
import iV.stos.N2t2tttee.o21ois3_2;
import iV.stos.tgoV5ooie.ctt_2;

import sdk.app.core.host.StringDecoder;

public final class AppIdParamsSetter extends ctt_2 implements o21ois3_2 {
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
        return i1pg5te5c_2.Na2t25st;
    }

    public AppIdParamsSetter(String str) {
        super(1);
        this.value = str;
    }

}
