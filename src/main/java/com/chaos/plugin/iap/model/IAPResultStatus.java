package com.chaos.plugin.iap.model;

import androidx.annotation.Keep;

/**
 * How a store call ended: its value is the status the page's callback gets, its key the name in the result JSON.
 */
@Keep
public enum IAPResultStatus {
    /**
     * The numbers 0 to 4 reach the page as callback statuses, so changing one changes what the
     * page's callbacks receive.
     */
    SUCCESS(0, "success"),
    FAIL(1, "fail"),
    CANCEL(2, "cancel"),
    NOT_INSTALL(3, "notInstall"),
    NOT_SUPPORT(4, "notSupport");

    public final int value;
    public final String key;

    IAPResultStatus(int value, String key) {
        this.value = value;
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
