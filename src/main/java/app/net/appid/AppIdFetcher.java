/*
 * Checks an app id against a remote service and reports the outcome to an ApiCallback on the main
 * thread. fetch rejects an empty id or one that fails appIdPattern. Otherwise it signs a request
 * with resolveSignature and sends it, with AppIdParamsSetter filling the parameters and
 * ResponseParser turning the reply into an ItemSpec. The result is read as soon as
 * ApiRequest.request returns, and each outcome is posted through one shared main-looper Handler.
 */
package app.net.appid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import lib.account.core.net.api.ApiCallback;
import app.auth.session.SessionManager;
import app.account.sdk.net.http.ApiException;
import sdk.core.account.remote.http.ApiRequest;
import app.wire.ItemSpec;

import kotlin.text.Regex;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

public final class AppIdFetcher {
    public static final String signatureKey;
    public static Handler mainHandler;
    public static final AppIdFetcher INSTANCE = new AppIdFetcher();

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static String appIdPattern = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * A response counts as success only when its code equals this value and its payload equals
     * Boolean true.
     */
    public static int successCode = 1;

    public static int emptyParamErrorCode = 10000;

    public static int networkErrorCode = 10006;

    public static int unknownErrorCode = -1;

    public final String getTag() {
        return tag;
    }

    /**
     * Forms the signature for ApiRequest.request by appending signatureKey to the current session
     * of the given context.
     */
    public final String resolveSignature(Context context) {
        return Intrinsics.stringPlus(SessionManager.forContext(context).getSession(), signatureKey);
    }

    public final void fetch(Context context, String appid, final ApiCallback<String> callback) {
        // Created on first use, so every later callback is posted to the main thread through this
        // same handler.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if (TextUtils.isEmpty(appid)) {
            if (mainHandler != null) {
                mainHandler.post(() -> notifyEmptyParam(callback));
            }
            return;
        }
        // appid 格式校验
        Regex appIdRegex = new Regex(appIdPattern);
        // Regex.matches requires the whole id to match the pattern, not just a part of it.
        if (!appIdRegex.matches(appid)) {
            if (mainHandler != null) {
                mainHandler.post(() -> notifyInvalidParam(callback));
            }
            return;
        }
        try {
            String signature = resolveSignature(context);
            AppIdParamsSetter paramsSetter = new AppIdParamsSetter(appid);
            ResponseParser parser = ResponseParser.INSTANCE;
            final Ref.ObjectRef<ItemSpec> spec = new Ref.ObjectRef<>();
            spec.element = ApiRequest.request(signature, paramsSetter, parser);
            // For example, code 1 with payload Boolean true reports success. Code 1 with the
            // string "true" as payload, or any other code, reports the response's own code and
            // message instead.
            if (spec.element.getCode() == successCode && Intrinsics.areEqual(spec.element.getPayload(), true)) {
                if (mainHandler != null) {
                    mainHandler.post(() -> notifySuccess(callback));
                }
            } else {
                if (mainHandler != null) {
                    mainHandler.post(() -> notifyResultFailure(callback, spec));
                }
            }
        } catch (ApiException e) {
            // An ApiException from the request is reported as unknownErrorCode (-1), not as a
            // response code.
            e.printStackTrace();
            if (mainHandler != null) {
                mainHandler.post(() -> notifyUnknownError(callback));
            }
        }
    }

    public static final void notifySuccess(ApiCallback<String> callback) {
        callback.onSuccess("");
    }

    public static final void notifyResultFailure(ApiCallback<String> callback, Ref.ObjectRef<ItemSpec> spec) {
        callback.onFailure(spec.element.getCode(), spec.element.getMessage());
    }

    public static final void notifyEmptyParam(ApiCallback<String> callback) {
        callback.onFailure(emptyParamErrorCode,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A pattern mismatch in fetch is reported with networkErrorCode, 10006.
     */
    public static final void notifyInvalidParam(ApiCallback<String> callback) {
        callback.onFailure(networkErrorCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final void notifyUnknownError(ApiCallback<String> callback) {
        callback.onFailure(unknownErrorCode, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }
}
