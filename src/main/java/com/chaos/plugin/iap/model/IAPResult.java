/*
 * Outcome object passed to IAPCallback.onResult. The static factories each create a fresh result
 * and set a status plus an optional message and data map. toJsonString turns it into JSON through
 * Gson, nesting the status's value and key in their own map beside the message and data.
 */
package com.chaos.plugin.iap.model;

import com.google.gson.Gson;

import java.util.HashMap;

import sdk.app.core.host.StringDecoder;

import androidx.annotation.Keep;

@Keep
public class IAPResult {

    /**
     * 状态
     */
    public IAPResultStatus status;
    /**
     * 失败原因
     */
    public String msg;

    /**
     * 携带数据
     */
    public HashMap<String, Object> data;

    /**
     * Fields stay null until a factory or setter fills them.
     */
    public IAPResult() {
    }

    /**
     * Leaves msg and data null, so the JSON carries no data entry.
     */
    public static IAPResult success() {
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.SUCCESS);
        return result;
    }

    public static IAPResult success(HashMap<String, Object> data) {
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.SUCCESS);
        result.setData(data);
        return result;
    }

    /**
     * Failure carries a reason but no data; use the two-argument form to attach data.
     */
    public static IAPResult fail(String msg) {
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.FAIL);
        result.setMsg(msg);
        return result;
    }

    public static IAPResult fail(String msg, HashMap<String, Object> data) {
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.FAIL);
        result.setMsg(msg);
        result.setData(data);
        return result;
    }

    /**
     * Cancel, not-installed and not-supported results carry only a status and a message.
     */
    public static IAPResult cancel(String msg) {
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.CANCEL);
        result.setMsg(msg);
        return result;
    }

    public static IAPResult notInstall(String msg) {
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.NOT_INSTALL);
        result.setMsg(msg);
        return result;
    }

    public static IAPResult notSupport(String msg) {
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.NOT_SUPPORT);
        result.setMsg(msg);
        return result;
    }

    public IAPResultStatus getStatus() {
        return status;
    }

    public void setStatus(IAPResultStatus status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    public String toJsonString() {
        // The capacity is only a sizing hint for the three entries.
        HashMap<String, Object> map = new HashMap<>(5);
        try {
            HashMap<String, Object> statusMap = new HashMap<>(2);
            // If status is null, getValue throws before anything is stored. The exception is
            // caught and the still-empty map is serialized, giving "{}" with the message dropped
            // too.
            statusMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status.getValue());
            statusMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status.getKey());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusMap);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            // A null data map is left out rather than stored.
            if (data != null)
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new Gson is created on each call, and the map's iteration order decides the key order
        // in the output.
        return new Gson().toJson(map);
    }

}
