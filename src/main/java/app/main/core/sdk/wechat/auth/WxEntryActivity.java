/*
 * Receives WeChat SDK callbacks and relays login results to the rest of the app. onCreate creates
 * the IWXAPI and registers it with WeChatApp.appId, then hands the launching intent to it.
 * onNewIntent and onActivityResult pass later intents in the same way. The SDK calls back into
 * onResp, which, for responses of type 1, extracts the auth code, broadcasts it to this app's own
 * package and finishes the activity.
 */
package app.main.core.sdk.wechat.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sdk.app.core.host.StringDecoder;
import sdk.core.account.wechat.WeChatApp;

public class WxEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    public final void handleIntent() {
        try {
            IWXAPI wxApi = this.api;
            if (wxApi != null) {
                Intent intent = getIntent();
                // If the SDK rejects the intent, no onResp will follow, so the activity closes
                // here; when api is null or an exception is caught, it stays open.
                if (!wxApi.handleIntent(intent, this)) {
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IWXAPI wxApi = this.api;
        if (wxApi != null) {
            wxApi.handleIntent(data, this);
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WeChatApp.appId);
        this.api = wxApi;
        if (wxApi != null) {
            wxApi.registerApp(WeChatApp.appId);
        }
        handleIntent();
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery, so any later handleIntent
        // sees this intent rather than the first one.
        setIntent(intent);
        IWXAPI wxApi = this.api;
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq req) {
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp resp) {
        SendAuth.Resp authResp;
        if (resp.getType() == 1) {
            // Starts empty and stays empty unless errCode is 0 and the response is a SendAuth.Resp
            // with a non-null code, so receivers get "" for cancelled or failed logins.
            String authCode = "";
            if (resp.errCode == 0) {
                if (resp instanceof SendAuth.Resp) {
                    authResp = (SendAuth.Resp) resp;
                } else {
                    authResp = null;
                }
                if (authResp != null) {
                    String code = authResp.code;
                    if (code != null) {
                        authCode = code;
                    }
                }
            }
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            // Limiting the broadcast to this package means receivers in other apps do not get the
            // code.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        // Runs for every response type, so the activity closes after any callback.
        finish();
    }
}
