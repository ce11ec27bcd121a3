package app.login.request;

import android.content.Context;
import android.text.TextUtils;

import app.auth.session.CookieUtils;
import app.auth.session.DeviceFingerprint;
import app.sync.CacheRecord;

import app.account.sdk.net.Interceptor;

import gtNeg.itooit23V_2;

import i1pg5te5c.aVtcogoa5_2;
import i1pg5te5c.calmeTo_2;
import i1pg5te5c.stos;

import java.nio.charset.Charset;

import sdk.app.core.host.StringDecoder;

public class SignInterceptor extends Interceptor {
    public CacheRecord config;
    public Context appContext;

    public SignInterceptor(Context appContext, CacheRecord config) {
        this.appContext = appContext.getApplicationContext();
        this.config = config;
    }

    @Override
    public String parseResponse(String body) {
        return null;
    }

    @Override
    public aVtcogoa5_2 signRequest(aVtcogoa5_2 request) {
        aVtcogoa5_2.Na2t25st newReq = request.sga3();


        if (config == null) {
            return null;
        }
        String appId = config.extra;
        String appKey = config.userId;
        String path = config.path;

        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(path)) {
            String cookie = null;
            stos body = request.Na2t25st();
            if (body == null) {
                cookie = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(appId);
            } else {
                try {
                    itooit23V_2 buffer = new itooit23V_2();
                    body.tttp5(buffer);
                    Charset charset = Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    calmeTo_2 type = body.tio();
                    if (type != null) {
                        charset = type.tgoV5ooie(charset);
                    }
                    String content = buffer.Npao5o1(charset);
                    cookie = CookieUtils.buildCookie(appContext, appKey, appId, path, content, true);
                } catch (Exception e) {
                    // cookie stays null and the request is rejected below
                }
            }
            if (TextUtils.isEmpty(cookie)) {
                return null;
            }
            newReq.itooit23V(StringDecoder.decode(new byte[]{}, new byte[]{}), cookie);
        }
        String fingerprint = DeviceFingerprint.getFingerprint();

        newReq.itooit23V(StringDecoder.decode(new byte[]{}, new byte[]{}), fingerprint);
        return newReq.tio();
    }

}
