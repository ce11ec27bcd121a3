/*
 * Stores the WeChat app id in a static field and registers it with the WeChat SDK.
 * WeChatLoginManager reads this stored id when it creates its API.
 */
package sdk.core.account.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatApp {
    public static String appId;

    public static void register(Context context, String appId) {
        WeChatApp.appId = appId;
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp(appId);
    }

}
