/*
 * Builds the device query in a fixed order: package, optional user id, channel, Android id, model
 * and SDK level. Values are appended exactly as given.
 */
package common.core.base.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * The device part of a push query: "key=value" pairs joined with '&' (user, channel, Android id, model, release).
 */
public class DeviceParams {
    private static final DeviceParams instance = new DeviceParams();

    public static DeviceParams getInstance() {
        return instance;
    }

    public String buildParams(Context context, String userId, String channel, String androidId) {
        StringBuilder builder = new StringBuilder("pkg=").append(context.getPackageName());
        // An empty user id drops its pair, giving for example
        // "pkg=a&channel=c&androidId=d&model=m&os=33".
        if (!TextUtils.isEmpty(userId)) {
            builder.append("&userId=").append(userId);
        }
        // A null channel or id is appended as the text "null".
        builder.append("&channel=").append(channel).append("&androidId=").append(androidId)
                .append("&model=").append(Build.MODEL).append("&os=").append(Build.VERSION.SDK_INT);
        return builder.toString();
    }
}
