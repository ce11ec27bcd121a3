/*
 * Runs Alipay payments through the Alipay SDK's PayTask and reports the outcome to Kotlin
 * callbacks. payAsync runs the blocking payAlipay on a bolts background thread, then hands the
 * resulting map to handleResult on the UI thread. handleResult wraps the map in PayResult, logs it
 * through Tracker, and picks success, cancel or error by comparing the status with two decoded
 * constants. Separately, isPackageInstalled checks for one fixed package, and openUri launches an
 * intent whose action and URI prefix are decoded constants.
 */
package com.app.core.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;

import app.bootstrap.core.events.Tracker;

import bolts.Task;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import sdk.app.core.host.StringDecoder;

/**
 * 支付宝支付工具类
 */
public final class AlipayHelper {

    /**
     * Shared instance for the non-static methods; payAlipay and handleResult are static and need
     * none.
     */
    public static final AlipayHelper instance = new AlipayHelper();

    /**
     * 同步调用支付宝支付
     *
     * @param orderInfo 支付订单信息
     * @param activity  当前Activity
     * @return 支付结果Map
     */
    public static final Map<String, String> payAlipay(String orderInfo, Activity activity) {
        Intrinsics.checkNotNullParameter(orderInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // The order string is parsed only to read one flag; the unchanged orderInfo, not this
            // map, is what PayTask receives.
            Map<String, String> orderMap = KeyValueParser.parseResult(orderInfo);

            PayTask payTask = new PayTask(activity);
            // The loading flag is true only when the value under a decoded key equals a decoded
            // constant; a missing key gives null and so false.
            boolean showPayLoading = Intrinsics.areEqual(orderMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // payV2 blocks until the Alipay flow ends, which is why payAsync runs this method on a
            // background thread.
            return payTask.payV2(orderInfo, showPayLoading);

        } catch (Exception e) {
            // An exception during parsing or paying becomes an empty map, which handleResult
            // detects with isEmpty.
            return MapsKt.emptyMap();
        }
    }


    /**
     * 异步调用支付宝支付（回调结果）
     *
     * @param activity 当前Activity
     * @param orderInfo 支付订单信息
     * @param onSuccess 支付成功回调
     * @param onError 支付失败回调
     * @param onCancel 支付取消回调
     */
    public final void payAsync(
            Activity activity,
            String orderInfo,
            Function0<Unit> onSuccess,
            Function1<? super String, Unit> onError,
            Function0<Unit> onCancel
    ) {
        // Both null checks run on the caller's thread, before any background work is scheduled.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(orderInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));


        // 异步执行支付请求，再处理其结果
        Task.callInBackground(() -> {
            // 执行支付请求
            return payAlipay(orderInfo, activity);
        }).continueWith(result -> {
            // 处理支付结果
            return handleResult(onError, onSuccess, onCancel, result);
        }, Task.UI_THREAD_EXECUTOR);
    }



    /**
     * 处理支付结果
     *
     * @param onError 支付失败回调
     * @param onSuccess 支付成功回调
     * @param onCancel 支付取消回调
     * @param asyncResult 异步操作结果
     */
    public static final Unit handleResult(
            Function1 onError,
            Function0 onSuccess,
            Function0 onCancel,
            Task asyncResult
    ) {
        // payAlipay returns an empty map instead of throwing on an Exception, so this is normally
        // a map from payV2 or an empty one.
        Map<String, String> payResult = (Map<String, String>) asyncResult.getResult();


        // An empty map reports a decoded message to onError.
        if(payResult.isEmpty() && onError!=null){
            onError.invoke(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


        // 解析支付结果
        PayResult _payResult = new PayResult(payResult);

        String resultStatus = _payResult.getResultStatus();
        // Logs via PayResult.toString, so the event text holds all three parsed fields.
        Tracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}) + _payResult, null, 2, null);


        // The first decoded status selects onSuccess, the second selects onCancel, and any other
        // value goes to onError.
        if (Intrinsics.areEqual(resultStatus, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A null callback returns null instead of Unit.INSTANCE, so the UI-thread task's
            // result is null in that case; the same holds in the other two branches.
            if(onSuccess==null)
                return null;
            onSuccess.invoke();

        } else if (Intrinsics.areEqual(resultStatus, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if(onCancel==null)
                return null;
            onCancel.invoke();

        } else {
            if(onError==null)
                return null;
            // onError receives the raw status string itself, not the memo.
            String stringError = _payResult.getResultStatus();
            Intrinsics.checkNotNullExpressionValue(stringError, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError.invoke(stringError);

        }

        // This becomes the result of the continuation task created in payAsync.
        return Unit.INSTANCE;  // 返回 Unit 类型
    }


    /**
     * 检查指定应用是否已安装
     *
     * @param context 当前上下文
     * @return 是否已安装
     */
    public final boolean isPackageInstalled(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        PackageManager packageManager = context.getPackageManager();

        try {
            // getPackageInfo throws NameNotFoundException when the decoded package is not found,
            // so reaching the next line means it is installed.
            packageManager.getPackageInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开指定的URI链接
     *
     * @param activity 当前Activity
     * @param url 启动的URI链接
     * @param onSuccess 打开成功后的回调
     * @param onError 打开失败后的回调
     */
    public final void openUri(Activity activity, String url, Function0<Unit> onSuccess, Function1<? super String, Unit> onError) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));


        // The url is appended to a decoded prefix, so callers pass only the part that follows it.
        String fullUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;

        try {
            // If no app handles the URI, startActivity throws ActivityNotFoundException, and the
            // catch below turns that into onError.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(fullUrl));
            activity.startActivity(intent);
            // Success means only that startActivity returned, not that the target app did
            // anything.
            if (onSuccess != null)
                onSuccess.invoke();
        } catch (Exception e) {
            // The exception detail goes only to the stack trace; onError gets a fixed decoded
            // message.
            e.printStackTrace();

            if (onError != null)
                onError.invoke(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
