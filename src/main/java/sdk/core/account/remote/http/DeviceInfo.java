/*
 * Collects device, app and locale details into a JSON object. fillDeviceInfo gets the context and
 * ids from SdkFacade and SessionInfo, the model from Build, the locale tag that getLocaleTag
 * builds on getLocale, and the default time zone. It writes eight entries under decoded keys. The
 * class keeps no state, so the single INSTANCE is shared.
 */
package sdk.core.account.remote.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import sdk.core.account.common.session.SessionInfo;
import sdk.core.api.SdkFacade;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.app.core.host.StringDecoder;

@SuppressWarnings("WeakerAccess")
public final class DeviceInfo {

    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * Joins language and country with an underscore, so language zh and country CN give zh_CN, and
     * with no country only the language is returned.
     */
    public final String getLocaleTag() {
        Locale l = getLocale();
        String lang = l.getLanguage();
        String region = l.getCountry();
        if (!TextUtils.isEmpty(region)) {
            lang = lang + "_" + region;
        }
        return lang;
    }

    /**
     * JSONObject.put replaces any value already stored under the same key, so matching fields the
     * caller put earlier are overwritten.
     */
    public final void fillDeviceInfo(JSONObject info) throws JSONException {
        final Context context = SdkFacade.getContext();
        String packageName = context.getPackageName();
        String userChannel = SessionInfo.getUserChannel(context);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userChannel);
        String channelId = SessionInfo.getChannelId(context);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        int versionCode = SdkFacade.getVersionCode();
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
        String deviceId = SdkFacade.getDeviceId();
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        String deviceModel = Build.MODEL;
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceModel);
        String locale = this.getLocaleTag();
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), locale);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
        //导入时区偏移
        int timeZone = TimeZone.getDefault().getRawOffset();
        // The raw offset is in milliseconds and ignores daylight saving, so UTC+8 gives 28800000.
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeZone);
    }

    public final Locale getLocale() {

        // From API 24 the display-category locale is used, and older versions fall back to the
        // single process default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            //noinspection deprecation
            return Locale.getDefault();
        }
    }
}
