/*
 * Opens WeChat payment screens through the WeChat Open SDK and turns the payment result into a
 * call on the app's registered payment callback. init builds the IWXAPI for the host's app id,
 * keeps it in the api field and passes it the activity's launching intent; onNewIntent reuses the
 * same field for later intents. Calls that arrive at onReq and onResp go on to checkRequestArgs
 * and onResponse. onResponse logs every response, sends pay results to PayManager's callback and
 * then finishes the activity.
 */
package app.bootstrap.core.launch.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.bootstrap.SdkHost;
import app.bootstrap.core.events.Tracker;
import app.bootstrap.core.pay.callback.PayCallback;
import app.bootstrap.core.pay.callback.PayManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sdk.app.core.host.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class WxPayManager {
    /**
     * Stays null until init runs, and after init if createWXAPI returned null; onNewIntent does no
     * intent handling while it is null.
     */
    public IWXAPI api;

    /**
     * Only checks that all three arguments are non-null, and throws from Intrinsics if one is
     * null; the request is not otherwise read.
     */
    public final void checkRequestArgs(Activity activity,
                          BaseReq request,
                          IWXAPIEventHandler handler) {

        Intrinsics.checkNotNullParameter(activity,/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        Intrinsics.checkNotNullParameter(request,/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        Intrinsics.checkNotNullParameter(handler,/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
    }

    /**
     * savedInstanceState is neither checked nor used, so it may be null.
     */
    public final void init(Activity activity, Bundle savedInstanceState, IWXAPIEventHandler handler) {
        Intrinsics.checkNotNullParameter(activity,/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        Intrinsics.checkNotNullParameter(handler,/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);

        String appId = SdkHost.Companion.getInstance().getAppId();
        // The false argument turns off the SDK's app-signature check; the app id comes from the
        // SdkHost singleton.
        api = WXAPIFactory.createWXAPI(activity, appId, false);
        if (api != null) {
            try {
                // handleIntent reads the intent that started the activity and dispatches it to
                // handler. Any exception is printed and dropped so that a bad intent does not
                // crash the activity.
                api.handleIntent(activity.getIntent(), handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onResponse(Activity activity, BaseResp response, IWXAPIEventHandler handler) {
        Intrinsics.checkNotNullParameter(activity,/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        Intrinsics.checkNotNullParameter(response,/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        Intrinsics.checkNotNullParameter(handler,/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        // Tracking happens before the type check, so every response is logged as one string built
        // from errCode, type and errStr, not only pay responses.
        Tracker.trackScreen(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/ + response.errCode + /*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/ + response.getType() + /*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/ + response.errStr,
                /*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        // Only pay responses reach the callback; any other response type goes straight to finish.
        if (response.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayCallback payCallback;
            /* errCode 为 0 表示支付成功，其余返回码（含 -2 用户取消）均按失败回调 */
            switch (response.errCode) {
                case 0:
                    // The callback is fetched anew in each branch, and a missing callback drops
                    // the result silently; for example, errCode 0 calls onSuccess while errCode -1
                    // calls onFailure("-1").
                    payCallback = PayManager.Companion.getCallback();
                    if (payCallback != null){
                        payCallback.onSuccess();
                    }
                    break;
                case -2:
                    payCallback = PayManager.Companion.getCallback();
                    if (payCallback != null){
                        // The failure reason is the numeric code as text, so -2 is sent as "-2".
                        payCallback.onFailure(String.valueOf(response.errCode));
                    }
                    break;
                default:
                    payCallback = PayManager.Companion.getCallback();
                    if (payCallback != null){
                        payCallback.onFailure(String.valueOf(response.errCode));
                    }
                    break;
            }
        }
        // Runs for every response, whatever its type or errCode, so the activity closes after each
        // callback.
        activity.finish();

    }

    // WeChat's entry screen hands its requests and responses on under these names.
    public final void onReq(Activity activity, BaseReq request, IWXAPIEventHandler handler) {
        checkRequestArgs(activity, request, handler);
    }

    public final void onResp(Activity activity, BaseResp response, IWXAPIEventHandler handler) {
        onResponse(activity, response, handler);
    }

    /**
     * intent is not null-checked, and it is stored even when api is still null.
     */
    public final void onNewIntent(Activity activity, Intent intent, IWXAPIEventHandler handler) {
        Intrinsics.checkNotNullParameter(activity,/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        Intrinsics.checkNotNullParameter(handler,/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);

        try {
            // Setting the intent first means later getIntent calls return this new intent rather
            // than the launching one.
            activity.setIntent(intent);
            if (api != null) {
                api.handleIntent(intent, handler);
            }
        } catch (Exception ignored) {
        }
    }
}
