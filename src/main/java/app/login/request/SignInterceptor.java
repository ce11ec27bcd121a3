/*
 * Rewrites outgoing requests to carry a signature cookie and a device fingerprint header. The
 * cookie is built from three fields of the stored CacheRecord and, for requests with a body, from
 * the body text read into a buffer. The fingerprint header is added to every request that is not
 * rejected.
 */
package app.login.request;

import android.content.Context;
import android.text.TextUtils;

import app.auth.session.CookieUtils;
import app.auth.session.DeviceFingerprint;
import app.sync.CacheRecord;

import app.account.sdk.net.Interceptor;

import okio.Buffer;

import okhttp3.Request;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.nio.charset.Charset;

import sdk.app.core.host.StringDecoder;

public class SignInterceptor extends Interceptor {
    public CacheRecord config;
    public Context appContext;

    public SignInterceptor(Context appContext, CacheRecord config) {
        // Keeps the application context, so the interceptor does not hold on to an Activity.
        this.appContext = appContext.getApplicationContext();
        this.config = config;
    }

    @Override
    public String parseResponse(String body) {
        return null;
    }

    @Override
    public Request signRequest(Request request) {
        Request.Builder newReq = request.newBuilder();


        // Returns null, not a request, when there is no config.
        if (config == null) {
            return null;
        }
        String appId = config.extra;
        String appKey = config.userId;
        String path = config.path;

        // If any of the three fields is empty, signing is skipped and only the fingerprint header
        // is added.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(path)) {
            String cookie = null;
            RequestBody body = request.body();
            if (body == null) {
                cookie = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(appId);
            } else {
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    // The charset declared in the body's content type wins; the decoded default
                    // applies only when none is declared.
                    Charset charset = Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    MediaType type = body.contentType();
                    if (type != null) {
                        charset = type.charset(charset);
                    }
                    String content = buffer.readString(charset);
                    cookie = CookieUtils.buildCookie(appContext, appKey, appId, path, content, true);
                } catch (Exception e) {
                    // cookie stays null and the request is rejected below
                }
            }
            // An empty cookie from either branch makes the whole result null.
            if (TextUtils.isEmpty(cookie)) {
                return null;
            }
            newReq.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), cookie);
        }
        String fingerprint = DeviceFingerprint.getFingerprint();

        newReq.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), fingerprint);
        return newReq.build();
    }

}
