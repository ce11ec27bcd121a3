package com.app.core.pay.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.equity.EquityProfile;
import app.bootstrap.core.events.Tracker;
import ctt.aVtcogoa5.Na2t25st.util.RequestSigner;

import kotlin.jvm.internal.Intrinsics;

import java.util.TreeMap;

import sdk.app.core.host.StringDecoder;

public final class WXPayHelper {

    // Shared instance
    public static final WXPayHelper instance = new WXPayHelper();
    public static WXPayCallback callback;

    /**
     * Sends a pay request to WeChat
     *
     * @param context The application context
     * @param request The payment details
     * @param listener Notified when WeChat is not installed or sending the request fails
     * @param callback The callback kept for later retrieval via getCallback
     */
    public final void startPay(Context context, EquityProfile request, PayListener listener, WXPayCallback callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(request, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Log the request details
        Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + request, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Store the callback globally
        WXPayHelper.callback = callback;

        // Make sure the app ID is not null
        PayConfig.instance.checkAppId(request.getAppId());

        // Set the payment token from the request
        PayConfig.instance.setToken(request.getApiKey());

        // Create WeChat API instance
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, request.getAppId(), false);

        // Register the app with WeChat
        wxApi.registerApp(request.getAppId());

        try {
            if (wxApi.isWXAppInstalled()) {
                // Build the pay request
                PayReq payReq = buildPayRequest(request);

                // Log the final parameters
                Tracker.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payReq.appId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payReq.partnerId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payReq.prepayId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payReq.sign +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payReq.packageValue +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payReq.timeStamp +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payReq.nonceStr,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                // Send the request to WeChat
                wxApi.sendReq(payReq);
            } else if (listener != null) {
                // WeChat is not installed
                listener.onSuccess();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    /**
     * Builds the WeChat payment request
     *
     * @param request The payment details
     * @return The PayReq object to send to WeChat
     */
    public final PayReq buildPayRequest(EquityProfile request) {
        // Prepare the timestamp and nonce string
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
        String nonceStr = RequestSigner.generateNonce();

        // Get the prepayId from the request
        String prepayId = request.getSector();

        // Create signature map for signing the parameters
        TreeMap<String, String> params = new TreeMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getAppId());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prepayId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getRegion());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeStamp);
        Intrinsics.checkNotNullExpressionValue(nonceStr, StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nonceStr);

        // Validate that prepayId is not null
        PayConfig.instance.checkPrepayId(prepayId);

        // Create the PayReq object
        PayReq payReq = new PayReq();
        payReq.appId = request.getAppId();
        payReq.nonceStr = nonceStr;
        payReq.packageValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        payReq.partnerId = request.getRegion();
        payReq.prepayId = prepayId;

        // Sign the parameters using the RequestSigner
        payReq.sign = RequestSigner.buildSignature(params);

        payReq.timeStamp = timeStamp;

        return payReq;
    }

    /**
     * Returns the callback instance
     *
     * @return The callback instance
     */
    public final WXPayCallback getCallback() {
        return callback;
    }
}
