/*
 * Runs a WeChat authorization flow for one activity and passes the returned code either to account
 * login or to a sync request. login sets the listener and the mode, then sendAuthRequest registers
 * a broadcast receiver once and sends a SendAuth request through a lazily created IWXAPI. The
 * receiver reads the code from a broadcast with a decoded action and, depending on mode, hands it
 * to sendAccountRequest or submitSync. unregister removes the receiver so that the next request
 * registers it again.
 */
package sdk.core.account.wechat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.account.core.net.api.ApiCallback;
import app.error.CodeException;
import app.account.sdk.core.login.LoginHandler;
import app.account.sdk.core.login.LoginListener;
import app.sync.ParcelableItem;
import sdk.core.account.common.sync.SyncRequest;

import sdk.app.core.host.StringDecoder;

public class WeChatLoginManager {

    public boolean registered;
    public IWXAPI wxApi;
    public Activity activity;
    //当前请求方式
    public int mode;
    public long lastTime = 0L;
    public LoginListener listener;

    public ApiCallback<ParcelableItem> callback;
    public LoginHandler handler;

    public WeChatLoginManager(Activity activity) {
        this.activity = activity;
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if (intent == null || !intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return;
            }
            String code = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // An empty or absent code is reported as failure -100 to the listener and to the
            // callback, whichever of them are set.
            if (!TextUtils.isEmpty(code)) {
                long cTime = System.currentTimeMillis();
                //TODO 判断是否超时
                if (mode == 1024) {
                    sendAccountRequest(code);
                } else if (mode == 1025) {
                    submitSync(code);
                }
            } else {
                if (listener != null) {
                    listener.onLoginFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (callback != null) {
                    callback.onFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }
    };


    public final void sendAccountRequest(String code) {
        try {
            // The handler is created with 9, the same value that submitSync passes. restore gets
            // the code in a bundle under a decoded key and reports to listener.
            handler = LoginHandler.Companion.createHandler(activity, 9);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            handler.restore(bundle, listener);
        } catch (CodeException e) {
            e.printStackTrace();
        }
    }

    public final void submitSync(String code) {
        // Only the code and the callback are passed, and the other arguments are null.
        new SyncRequest(activity).submit(
                9,
                null,
                code,
                null,
                null,
                null,
                null,
                callback
        );
    }


    /**
     * Does nothing unless registered, and errors from unregisterReceiver are ignored. Clearing the
     * flag lets the next sendAuthRequest register again.
     */
    public void unregister() {
        if (registered) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception e) {

            }
            registered = false;
        }
    }

    public void login(LoginListener listener) {
        this.listener = listener;
        mode = 1024;
        sendAuthRequest();
    }

    public final void sendAuthRequest() {
        // The flag keeps the receiver from being registered twice on the same activity.
        if (!registered) {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activity.registerReceiver(receiver, filter);
            registered = true;
        }
        if (wxApi == null) {
            // Reads WeChatApp.appId, which stays null until WeChatApp.register has run.
            wxApi = WXAPIFactory.createWXAPI(activity, WeChatApp.appId, false);
        }
        final SendAuth.Req auth = new SendAuth.Req();
        auth.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        auth.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        // No code comes back here, because it is expected in the broadcast handled by receiver.
        wxApi.sendReq(auth);
    }


}
