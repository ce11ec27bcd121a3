/*
 * An activity that forwards its creation, each new intent, and WeChat SDK request and response
 * events to one WxPayManager. Each call passes the activity itself as both the context and the
 * IWXAPIEventHandler.
 */
package com.brilaria.lazyprofit.activity.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.bootstrap.core.launch.wechat.WxPayManager;

import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

/**
 * Base wx pay result entry.
 */
public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * One manager per activity instance, so the init call and later onNewIntent, onReq and onResp
     * calls all reach the same object.
     */
    public final WxPayManager wxHandler = new WxPayManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxHandler.init(this, savedInstanceState, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        wxHandler.onNewIntent(this, intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Throws before anything is forwarded if the SDK delivers a null request; onResp checks
        // its response the same way.
        Intrinsics.checkNotNullParameter(req, StringDecoder.decode(new byte[]{}, new byte[]{}));

        wxHandler.onReq(this, req, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Intrinsics.checkNotNullParameter(resp, StringDecoder.decode(new byte[]{}, new byte[]{}));

        wxHandler.onResp(this, resp, this);
    }
}
