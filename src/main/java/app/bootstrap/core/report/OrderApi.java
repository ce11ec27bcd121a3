/*
 * Signs and posts the two order requests through ApiClient.postJson. Each call reads the user id
 * and token from SdkHost, puts decoded keys and request values into a sorted map, and signs that
 * map with NetworkHelper. It then passes postJson a filler that writes the same timestamp and
 * signature into the JSON body, plus a mapper for the reply. Listing posts to appKey; submitting
 * posts to s_android_equity followed by the token.
 */
package app.bootstrap.core.report;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import app.bootstrap.SdkHost;
import app.equity.EquityFlag;
import sdk.client.core.net.ApiClient;
import ctt.aVtcogoa5.Na2t25st.util.NetworkHelper;

import java.util.SortedMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import sdk.app.core.host.StringDecoder;

/**
 * 订单业务接口：加载订单列表，提交订单数据。
 */
public final class OrderApi {

    public String s_android_equity;
    public String appKey;

    /**
     * Null arguments become empty strings, so neither field is ever null and the concatenation in
     * net never produces the text "null".
     */
    public OrderApi(String androidEqUrl, String appKey) {
        if (androidEqUrl == null) {
            androidEqUrl = "";
        }
        s_android_equity = androidEqUrl;
        if (appKey == null) {
            appKey = "";
        }
        this.appKey = appKey;
    }

    // 按掩码将对应参数置为 null 后交给主构造
    public OrderApi(String androidEqUrl, String appKey, int mask, DefaultConstructorMarker marker) {
        // This is the Kotlin default-argument form: bit 1 of mask drops androidEqUrl and bit 2
        // drops appKey. For example, mask 3 passes two nulls, which the main constructor turns
        // into two empty strings.
        this((mask & 1) != 0 ? null : androidEqUrl, (mask & 2) != 0 ? null : appKey);
    }

    /**
     * 分页加载订单列表
     */
    public Object loadOrderPage(int page, int size, String keyword,
                                Continuation<? super ReturnPageData<VipOrder>> completion) {
        // One timestamp feeds both the signed map and PageParamsFiller, so the signature covers
        // the value actually sent.
        long timestamp = System.currentTimeMillis();
        String userId = SdkHost.current.getInstance().getUserId();
        String token = SdkHost.current.getInstance().getToken();
        if (token == null) {
            token = "";
        }
        Pair[] pairs = new Pair[6];
        pairs[0] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        pairs[1] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(timestamp));
        pairs[2] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        pairs[3] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        pairs[4] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(page));
        pairs[5] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(size));
        // Sorting the keys gives sign a fixed order. The keyword is left out of the map, so it is
        // sent in the body but not signed.
        SortedMap map = MapsKt.toSortedMap(MapsKt.mapOf(pairs));
        String sign = NetworkHelper.INSTANCE.sign(map);
        return ApiClient.postJson(appKey,
                new PageParamsFiller(timestamp, sign, userId, token, page, size, keyword),
                PageResultMapper.INSTANCE);
    }

    // The order service's name for net: submit the order.
    public EquityFlag buildOrderRequest(VipOrder vipOrder, String goodsId, String sellerId, String remark, int type,
                                        String kind) {
        return net(vipOrder, goodsId, sellerId, remark, type, kind);
    }

    /**
     * 创建订单请求体并提交以推送订单数据到服务器
     */
    public EquityFlag net(VipOrder vipOrder, String goodsId, String sellerId,
                          String remark, int type, String kind) {

        // Only the timestamp, user id and token are signed here; the order, goods, seller and
        // remark values go into the body unsigned.
        long timestamp = System.currentTimeMillis();
        String userId = SdkHost.current.getInstance().getUserId();
        String token = SdkHost.current.getInstance().getToken();
        if (token == null)
            token = "";
        Pair[] pairs = new Pair[3];
        pairs[0] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(timestamp));
        pairs[1] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        pairs[2] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        SortedMap map = MapsKt.toSortedMap(MapsKt.mapOf(pairs));
        String sign = NetworkHelper.INSTANCE.sign(map);
        // OrderParamsFiller never writes the token, so it travels only at the end of the address,
        // while the body carries the signature.
        return ApiClient.postJson(s_android_equity + token,
                new OrderParamsFiller(timestamp, sign,
                        userId, vipOrder, goodsId, sellerId, remark, type, kind)
                , EquityItemMapper.INSTANCE);
    }

}
