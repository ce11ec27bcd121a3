package com.alipay.apmobilesecuritysdk.e;

/** The basic device tokens: apdid, apdid token and client key. */
public final class b {
    public String a;
    public String b;
    public String c;
}
