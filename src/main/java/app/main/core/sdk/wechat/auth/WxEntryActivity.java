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
            IWXAPI iwxapi = this.api;
            if (iwxapi != null) {
                Intent intent = getIntent();
                if (!iwxapi.handleIntent(intent, this)) {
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
        IWXAPI iwxapi = this.api;
        if (iwxapi != null) {
            iwxapi.handleIntent(data, this);
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(this, WeChatApp.appId);
        this.api = createWXAPI;
        if (createWXAPI != null) {
            createWXAPI.registerApp(WeChatApp.appId);
        }
        handleIntent();
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        IWXAPI iwxapi = this.api;
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq req) {
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp resp) {
        SendAuth.Resp resp2;
        if (resp.getType() == 1) {
            String str = "";
            if (resp.errCode == 0) {
                if (resp instanceof SendAuth.Resp) {
                    resp2 = (SendAuth.Resp) resp;
                } else {
                    resp2 = null;
                }
                if (resp2 != null) {
                    String code = resp2.code;
                    if (code != null) {
                        str = code;
                    }
                }
            }
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        finish();
    }
}
