package com.alipay.apmobilesecuritysdk.e;

/** The full device tokens: the basic ones plus session id and session token. */
public final class c {
    public String apdid;
    public String apdidToken;
    public String clientKey;
    public String sessionId;
    public String sessionToken;

    /**
     * Stores the five values in the order given; none of them is checked.
     */
    public c(String apdid, String apdidToken, String clientKey, String sessionId, String sessionToken) {
        this.apdid = apdid;
        this.apdidToken = apdidToken;
        this.clientKey = clientKey;
        this.sessionId = sessionId;
        this.sessionToken = sessionToken;
    }
}
