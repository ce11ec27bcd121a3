package com.alipay.apmobilesecuritysdk.e;

/** The basic device tokens: apdid, apdid token and client key. */
public final class b {
    public String a;
    public String b;
    public String c;

    public b(String apdid, String apdidToken, String clientKey) {
        this.a = apdid;
        this.b = apdidToken;
        this.c = clientKey;
    }
}
