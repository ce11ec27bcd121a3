/*
 * Writes the device's brand, model, SDK level, package name and version code into a JSON object of
 * request parameters, through one shared instance.
 */
package sdk.client.core.net;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.api.SdkFacade;

/**
 * The device fields every pay-server request carries in its common parameters.
 */
public final class DeviceInfo {
    public static final DeviceInfo instance = new DeviceInfo();

    public final void fillDeviceInfo(JSONObject params) throws JSONException {
        Context context = SdkFacade.getContext();
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("osVersion", Build.VERSION.SDK_INT);
        // When the SDK has no context yet, packageName is sent as an empty string rather than
        // failing on a null context.
        params.put("packageName", context != null ? context.getPackageName() : "");
        params.put("versionCode", SdkFacade.getVersionCode());
    }
}
