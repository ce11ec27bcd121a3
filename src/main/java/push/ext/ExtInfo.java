package push.ext;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import priberen.galnonix.device.AppInfoUtil;

/**
 * The device and app details that a push registration carries beside the token.
 */
public class ExtInfo {
    public static JSONObject build(Context context, String platform) {
        JSONObject json = new JSONObject();
        try {
            // vc is 0 when the version can't be read; os is the API level as a number.
            json.put("platform", platform).put("pkg", context.getPackageName())
                    .put("vc", AppInfoUtil.getAppVersion(context)).put("model", Build.MODEL)
                    .put("os", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            // only non-finite numbers fail
        }
        return json;
    }
}
