/*
 * Supplies ApiClient's default common parameters: each invoke returns a new JSONObject filled with
 * device information.
 */
package sdk.client.core.net;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共参数提供者
 *
 */
public final class CommonParams extends Lambda<JSONObject> implements Function0<JSONObject> {

    public static final CommonParams INSTANCE = new CommonParams();

    public CommonParams() {
        super(0);
    }

    @NonNull
    @Override
    public final JSONObject invoke() {
        JSONObject params = new JSONObject();
        try {
            // A JSONException is only printed, so the caller still receives an object, possibly
            // partly filled or empty.
            DeviceInfo.instance.fillDeviceInfo(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
