/*
 * Holds one VIP order as an immutable value and renders it either as a labelled text string or as
 * a JSONObject. Each label and JSON key except the closing parenthesis comes from
 * StringDecoder.decode at call time. As a result, both outputs are rebuilt on every call and share
 * no state.
 */
package com.brilaria.lazyprofit.bean

import org.json.JSONObject

import sdk.app.core.host.StringDecoder

import androidx.annotation.Keep

@Keep
data class VipOrder(
    val userId: String,
    val orderId: String,
    val orderStatus: Int,
    val payTime: Long,
    val startTime: Long,
    val endTime: Long,
    val goodsName: String,
    val channelId: String,
    val price: String,
    val periodType: Int,
    val times: Int,
){
    /**
     * Replaces the data-class toString: for each of the eleven properties, in declaration order,
     * it appends a decoded label and then the value, and it ends with ")".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + orderId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + orderStatus +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + payTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + endTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + goodsName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channelId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + periodType +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + times + ")"
    }

    /**
     * Returns a new JSONObject each time. Int and Long properties stay numeric, and price stays a
     * String. If two decoded keys were equal, the later put would overwrite the earlier value.
     */
    fun toJson():JSONObject{
        val jsonObject=JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userId)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), orderId)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), orderStatus)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payTime)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), startTime)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), endTime)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), goodsName)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), channelId)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), price)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), periodType)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), times)
        return jsonObject
    }
}
