package com.alipay.apmobilesecuritysdk.e;

/** The full device tokens: the basic ones plus session id and session token. */
public final class c {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;

    public c(String apdid, String apdidToken, String clientKey, String sessionId, String sessionToken) {
        this.a = apdid;
        this.b = apdidToken;
        this.c = clientKey;
        this.d = sessionId;
        this.e = sessionToken;
    }
}
