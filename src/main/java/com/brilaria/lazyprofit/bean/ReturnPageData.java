/*
 * Holds one page of VIP orders together with paging cursors and timing values, read from a JSON
 * object and written back out as a JSON string. fillData takes an already parsed order list and
 * reads five scalar fields from the JSON. currentPage, nextDeadLine and batchId are set only
 * through setters. toJsonString writes all eight scalar fields plus the order list, so its output
 * includes values that fillData never reads.
 */
package com.brilaria.lazyprofit.bean;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.app.core.host.StringDecoder;

import androidx.annotation.Keep;

@Keep
public final class ReturnPageData<T> {
    public int total;
    public long currentPage;
    public long nextPageStart;
    public boolean isEnd;
    /**
     * Starts at -1 rather than 0, and fillData never sets it, so it stays -1 in the JSON output
     * unless setNextDeadLine is called.
     */
    public long nextDeadLine = -1L;
    public long endTime;
    public long batchId;
    public long version;
    /**
     * Starts as an empty list so isValid and toJsonString work before any data arrives;
     * setDataList and fillData store the given list reference itself.
     */
    public List<VipOrder> dataList = new ArrayList<>();

    public final boolean isEnd() { return isEnd; }

    public final void setCurrentPage(long currentPage) { this.currentPage = currentPage; }

    public final void setDataList(List<VipOrder> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dataList = list;
    }

    public final long getVersion() { return version; }

    public final void setNextPageStart(long nextPageStart) { this.nextPageStart = nextPageStart; }

    public final long getNextDeadLine() { return nextDeadLine; }

    public final long getEndTime() { return endTime; }

    public final void setNextDeadLine(long nextDeadLine) { this.nextDeadLine = nextDeadLine; }

    public final void setEnd(boolean isEnd) { this.isEnd = isEnd; }

    public final void setEndTime(long endTime) { this.endTime = endTime; }

    public final void setVersion(long version) { this.version = version; }

    public final List<VipOrder> getDataList() { return dataList; }

    public final long getCurrentPage() { return currentPage; }

    public final int getTotal() { return total; }

    public final void setTotal(int total) { this.total = total; }

    public final long getNextPageStart() { return nextPageStart; }

    public final long getBatchId() { return batchId; }

    public final void setBatchId(long batchId) { this.batchId = batchId; }

    /**
     * True only when the page holds at least one order; total, isEnd and the cursors play no part.
     */
    public final boolean isValid() { return !dataList.isEmpty(); }

    /**
     * org.json opt getters return 0 or false for a missing key, so an absent field overwrites the
     * previous value with that default instead of keeping it.
     */
    public final void fillData(List<VipOrder> list, JSONObject json) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(json, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dataList = list;
        total = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        isEnd = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        nextPageStart = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        endTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        version = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a new JSONObject on each call, so the returned string reflects the fields as they are
     * at that moment.
     */
    public final String toJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentPage);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextPageStart);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnd);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextDeadLine);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), batchId);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endTime);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        Object dataArray;
        
        // Each order goes through VipOrder.toJson in list order; an empty list produces an empty
        // array.
        try {
            JSONArray jsonArray = new JSONArray();
            for (VipOrder order : dataList) {
                jsonArray.put(order.toJson());
            }
            dataArray = jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
            // an order that fails to serialize leaves the Unit placeholder in place of the array
            dataArray = Unit.INSTANCE;
        }
        
        // Added after all scalar fields, under the same key whichever branch ran.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataArray);
        String result = json.toString();
        // Kotlin check that toString produced a non-null string; it throws otherwise.
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
