/*
 * Builds a URL-style query string about the app install and the device: install and update times,
 * any custom push bundle entries, device parameters and, when set, the server URL under
 * newClientId. It ends with a fixed preferMsgType. Keys and values are appended as they are, with
 * no URL encoding.
 */
package sdk.net;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ctt.stos.push.core.PushBinder;

import sdk.core.api.SdkFacade;
import priberen.galnonix.device.AppInfoUtil;
import common.core.base.device.DeviceParams;

import java.util.Set;

public class QueryBuilder {

    public static String buildQuery(Context context, String androidId) {
        long firstInstallTime = AppInfoUtil.getFirstInstallTime(context, context.getPackageName());
        long updateTime = AppInfoUtil.getUpdateTime(context, context.getPackageName());
        StringBuilder builder = new StringBuilder();
        builder.append("firstInstallTime=").append(firstInstallTime).append("&updateTime=").append(updateTime);
        Bundle customBundle = PushBinder.getInstance().getCustomBundle();
        if (customBundle != null && customBundle.size() > 0) {
            Set<String> keys = customBundle.keySet();
            for (String key : keys) {
                // Bundle.get returns an Object, so each value is appended through its toString,
                // and a null value shows as "null".
                builder.append("&").append(key).append("=").append(customBundle.get(key));
            }
        }
        String deviceParams = DeviceParams.getInstance().buildParams(context, null, SdkFacade.getChannel(), androidId);
        builder.append("&").append(deviceParams);
        if (!TextUtils.isEmpty(SdkFacade.getServerUrl())) {
            builder.append("&newClientId=").append(SdkFacade.getServerUrl());
        }
        builder.append("&preferMsgType=notification");
        return builder.toString();
    }
}
