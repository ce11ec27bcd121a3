package com.alipay.apmobilesecuritysdk.e;

/** The basic device tokens: apdid, apdid token and client key. */
public final class b {
    /**
     * All three fields start null; nothing in this class sets them.
     */
    public String apdid;
    public String apdidToken;
    public String clientKey;
}
