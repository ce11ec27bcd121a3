/*
 * Receives OkHttp's outcome for one HttpRequest and forwards it to that request's ApiCallback on
 * the main thread. It calls the callback directly when already on that thread, otherwise it posts
 * a FailureNotifier or SuccessNotifier through a Handler. On success the body is decoded into
 * response and then passed on as is or run through the request's parser, whose ApiException
 * becomes onFailure. Every outcome also logs an event with the URL when the SDK has a parser
 * registered.
 */
package lib.account.core.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import lib.account.core.sdk.AccountSdk;
import sdk.app.core.host.StringDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;

public class HttpCallback implements Callback {

    public final HttpRequest request;
    /**
     * Decoded body text, written before a SuccessNotifier is posted so that the notifier can read
     * it later on the main thread.
     */
    public String response;

    public HttpCallback(HttpRequest request) {
        this.request = request;
        this.response = null;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (this.request.builder.callback != null) {
                this.request.builder.callback.onFailure(-4113, exception.getMessage());
                this.request.builder.callback.onFinish();
            }
        } else {
            if (this.request.handler == null) {
                // The handler is created on first need and kept on the request, so later
                // notifications for the same request reuse it.
                this.request.handler = new Handler(Looper.getMainLooper());
            }
            this.request.handler.post(new FailureNotifier(this, exception));
        }
        if (AccountSdk.getParser() != null) {
            Bundle bundle = new Bundle();
            String str = this.request.builder.url;
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            String message = exception.getMessage();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            AccountSdk.getParser().logEvent(67244149, bundle);
        }
    }

    @Override
    public void onResponse(Call call, Response httpResponse) {
        // Resetting the counter lets the timeout retry loop in HttpRequest's interceptor try again
        // on a later timeout of this request object.
        this.request.retryCount.set(0);
        ResponseBody body = httpResponse.body();
        MediaType contentType = body.contentType();
        // Starts from the request's own charset; a charset named in the Content-Type header
        // replaces it, and a header without one falls back to the same default.
        Charset responseCharset = HttpRequest.charsetOf(this.request);
        if (contentType != null) {
            try {
                responseCharset = contentType.charset(HttpRequest.charsetOf(this.request));
            } catch (Exception unused) {
                // keep the default charset
            }
        }
        try {
            this.response = new String(body.bytes(), responseCharset.name());
        } catch (Exception exception) {
            // A body that cannot be read or decoded reaches the caller through onFailure as code
            // -4113, and the logging there runs once before the return.
            onFailure(call, new IOException(exception.getMessage(), exception));
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            BaseRequestBuilder builder = this.request.builder;
            if (builder.callback != null) {
                try {
                    if (this.request.builder.parser == null) {
                        this.request.builder.callback.onSuccess(this.response);
                    } else {
                        this.request.builder.callback.onSuccess(this.request.builder.parser.parse(false, this.response));
                    }
                } catch (ApiException exception) {
                    this.request.builder.callback.onFailure(exception.getErrorCode(), exception.getMessage());
                }
                this.request.builder.callback.onFinish();
            }
        } else {
            if (this.request.handler == null) {
                this.request.handler = new Handler(Looper.getMainLooper());
            }
            this.request.handler.post(new SuccessNotifier(this));
        }
        if (AccountSdk.getParser() != null) {
            Bundle bundle = new Bundle();
            String str = this.request.builder.url;
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AccountSdk.getParser().logEvent(67244149, bundle);
        }
    }
}
