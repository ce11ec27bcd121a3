package app.client.bootstrap.channel;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.GoodsExtra;
import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import app.bootstrap.SdkHost;
import app.client.bootstrap.equity.ChannelToken;
import app.equity.EquityBundle;
import app.equity.EquityRecord;
import app.equity.OrderItem;
import app.bootstrap.core.events.Tracker;
import ctt.aVtcogoa5.Na2t25st.util.SignatureUtils;

import iV.belrovan.g5ii_2;
import iV.belrovan.gp1iNiV;
import iV.belrovan.stos;
import iV.iaei2Vs_2;
import iV.stos.tgoV5ooie.o21ois3_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calmeTo.Na2t25st.Na2t25st.tio.tttp5_2;

public final class EquityJsonParser {
    public static final String logTag = tttp5_2.Na2t25st(new byte[]{}, new byte[]{});
    public static final EquityJsonParser INSTANCE = new EquityJsonParser();
    public static final ChannelResolver resolver = new ChannelResolver();

    public final List<EquityBundle> parseSections(Object json) {
        List<String> sectionNames = resolver.getItemNames();
        List<EquityBundle> bundles = new ArrayList<>();
        String logMsg = tttp5_2.Na2t25st(new byte[]{}, new byte[]{}) + json;
        Tracker.trackScreen$default(logMsg, null, 2, null);
        if (json instanceof JSONArray) {
            JSONArray arr = (JSONArray) json;
            int len = arr.length();
            for (int i = 0; i < len; i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj != null && sectionNames.contains(arr.optJSONObject(i).optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{})))) {
                    bundles.add(parseSection(obj));
                }
            }
        }
        Iterator<EquityBundle> it = bundles.iterator();
        while (it.hasNext()) {
            // walks the items of each section without acting on them
            for (OrderItem item : it.next().getItems()) {
            }
        }
        return bundles;
    }

    public final List<BarrageAndComment> parseBarrages(String key, String json) throws JSONException {
        o21ois3_2.g2iaao21(key, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        o21ois3_2.g2iaao21(json, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        JSONObject root = new JSONObject(json);
        ArrayList<BarrageAndComment> result = new ArrayList<>();
        JSONArray arr = root.optJSONArray(key);
        if (arr == null) {
            return g5ii_2.i2Vg33sts();
        }
        for (int i = 0; i < arr.length(); i++) {
            JSONObject it = arr.optJSONObject(i);
            String title = it.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
            String str = title;
            o21ois3_2.itooit23V(str, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
            String bookImage = it.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
            String str2 = bookImage;
            o21ois3_2.itooit23V(str2, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
            String bookUrl = it.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
            String str3 = bookUrl;
            o21ois3_2.itooit23V(str3, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
            BarrageAndComment item = new BarrageAndComment(title, bookImage, bookUrl);
            result.add(item);
        }
        return result;
    }

    public final EquityRecord parseEntry(JSONObject raw) {
        o21ois3_2.g2iaao21(raw, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String userId = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String channelId = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String createAt = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String expireAt = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        long createOpAt = raw.optLong(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String typeName = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        int days = raw.optInt(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String account = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str = userId;
        o21ois3_2.itooit23V(str, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str2 = channelId;
        o21ois3_2.itooit23V(str2, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str3 = createAt;
        o21ois3_2.itooit23V(str3, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str4 = expireAt;
        o21ois3_2.itooit23V(str4, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str5 = typeName;
        o21ois3_2.itooit23V(str5, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str6 = account;
        o21ois3_2.itooit23V(str6, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        return new EquityRecord(userId, channelId, createAt, expireAt, createOpAt, typeName, days, account);
    }

    public final ChannelToken parseToken(Object json) {
        if (!(json instanceof JSONObject)) {
            return null;
        }
        JSONObject obj = (JSONObject) json;
        String channel = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        boolean switchOn = obj.optBoolean(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        long dateMs = obj.optLong(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String tag = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str = channel;
        o21ois3_2.itooit23V(str, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str2 = tag;
        o21ois3_2.itooit23V(str2, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        return new ChannelToken(channel, switchOn, dateMs, tag);
    }

    public final EquityBundle parseSection(JSONObject obj) {
        String title = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String type = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        int total = obj.optInt(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        List<OrderItem> goodsList = parseGoodsList(obj.optJSONArray(tttp5_2.Na2t25st(new byte[]{}, new byte[]{})));
        String str = tttp5_2.Na2t25st(new byte[]{}, new byte[]{}) + total;
        String str2 = title;
        o21ois3_2.itooit23V(str2, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str3 = type;
        o21ois3_2.itooit23V(str3, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        return new EquityBundle(title, type, total, goodsList);
    }

    public final List<String> parseStringList(JSONArray arr) {
        ArrayList<String> list = new ArrayList<>();
        if (arr == null) {
            return list;
        }
        int length = arr.length();
        for (int i = 0; i < length; i++) {
            String it = arr.optString(i);
            if (it != null) {
                o21ois3_2.itooit23V(it, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
                list.add(it);
            }
        }
        return list;
    }

    public final GoodsExtra parseGoodsExtra(JSONObject obj) {
        String skuId = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String skuShowName = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String skuTitle = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String skuSubTitle = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String unit = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String size = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String model = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String material = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String specs = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String color = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}), tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String modelCode = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}), tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String origin = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String bookRemark = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str = skuId;
        o21ois3_2.itooit23V(str, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        return new GoodsExtra(skuId, skuShowName, skuTitle, skuSubTitle, material, unit, size, model, specs, color, modelCode, origin, bookRemark);
    }

    // Returns the signed value only when its signature verifies against the host's public key.
    public final String verifySignedValue(Object json) {
        if (!(json instanceof JSONObject)) {
            return null;
        }
        JSONObject obj = (JSONObject) json;
        long timestamp = obj.optLong(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String signature = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String signedValue = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        iV.o21ois3_2[] params = new iV.o21ois3_2[2];
        params[0] = iaei2Vs_2.Na2t25st(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}), String.valueOf(timestamp));
        params[1] = iaei2Vs_2.Na2t25st(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}), signedValue.toString());
        boolean result = SignatureUtils.verify(stos.tgoV5ooie(gp1iNiV.tttp5(params)), SdkHost.holder.getInstance().getPublicKey(), signature);
        Tracker.trackScreen(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}) + result, logTag);
        return result ? signedValue : null;
    }

    public final List<VipOrder> parseVipOrders(JSONArray arr) {
        if (arr == null) {
            return g5ii_2.i2Vg33sts();
        }
        ArrayList<VipOrder> list = new ArrayList<>();
        int length = arr.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj != null) {
                list.add(parseVipOrder(obj));
            }
        }
        return list;
    }

    public final VipOrder parseVipOrder(JSONObject obj) {
        String recordId = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str = recordId;
        o21ois3_2.itooit23V(str, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String channelId = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str2 = channelId;
        o21ois3_2.itooit23V(str2, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        int payMethod = obj.optInt(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        long orderAt = obj.optLong(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        long playAt = obj.optLong(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        long playDate = obj.optLong(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String voucherId = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str3 = voucherId;
        o21ois3_2.itooit23V(str3, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String voucherName = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str4 = voucherName;
        o21ois3_2.itooit23V(str4, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String stage = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str5 = stage;
        o21ois3_2.itooit23V(str5, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        int name = obj.optInt(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        int platform = obj.optInt(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        return new VipOrder(recordId, channelId, payMethod, orderAt, playAt, playDate, voucherId, voucherName, stage, name, platform);
    }

    public final JSONArray toJsonArray(Object value) {
        JSONArray arr;
        if (value != null && value instanceof JSONArray) {
            arr = (JSONArray) value;
        } else {
            arr = new JSONArray();
        }
        return arr;
    }

    public final ReturnPageData<VipOrder> parsePage(Object json) {
        if (!(json instanceof JSONObject)) {
            return null;
        }
        JSONObject obj = (JSONObject) json;
        long timestamp = obj.optLong(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        boolean end = obj.optBoolean(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String signature = obj.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        iV.o21ois3_2[] params = new iV.o21ois3_2[2];
        params[0] = iaei2Vs_2.Na2t25st(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}), String.valueOf(timestamp));
        params[1] = iaei2Vs_2.Na2t25st(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}), String.valueOf(end));
        boolean valid = SignatureUtils.verify(stos.tgoV5ooie(gp1iNiV.tttp5(params)), SdkHost.holder.getInstance().getPublicKey(), signature);
        if (valid) {
            ReturnPageData<VipOrder> page = new ReturnPageData<>();
            page.setEnd(end);
            List<VipOrder> vipOrders = INSTANCE.parseVipOrders(obj.optJSONArray(tttp5_2.Na2t25st(new byte[]{}, new byte[]{})));
            page.setDataList(vipOrders);
            page.setTotal(page.getDataList().size());
            return page;
        }
        return null;
    }

    public final OrderItem parseOrderItem(JSONObject raw) {
        List<String> images = parseStringList(raw.optJSONArray(tttp5_2.Na2t25st(new byte[]{}, new byte[]{})));
        List<String> tags = parseStringList(raw.optJSONArray(tttp5_2.Na2t25st(new byte[]{}, new byte[]{})));
        JSONObject goodsExtra = raw.optJSONObject(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        o21ois3_2.itooit23V(goodsExtra, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        GoodsExtra extra = parseGoodsExtra(goodsExtra);
        String goodsId = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str = goodsId;
        o21ois3_2.itooit23V(str, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String showName = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str2 = showName;
        o21ois3_2.itooit23V(str2, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String img = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str3 = img;
        o21ois3_2.itooit23V(str3, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        int qty = raw.optInt(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        int totalStoreQty = raw.optInt(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        int dailyOrder = raw.optInt(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String category = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str4 = category;
        o21ois3_2.itooit23V(str4, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String needScoreName = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str5 = needScoreName;
        o21ois3_2.itooit23V(str5, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String id = raw.optString(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        String str6 = id;
        o21ois3_2.itooit23V(str6, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        int limitPerOrder = raw.optInt(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        int operationQty = raw.optInt(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        return new OrderItem(goodsId, showName, img, qty, totalStoreQty, dailyOrder, category, needScoreName, id, limitPerOrder, operationQty, images, tags, extra);
    }

    public final List<EquityRecord> parseEntries(Object json) {
        ArrayList<EquityRecord> records = new ArrayList<>();
        if (!(json instanceof JSONObject)) {
            return records;
        }
        JSONArray arr = ((JSONObject) json).optJSONArray(tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
        if (arr == null) {
            return records;
        }
        int length = arr.length();
        for (int i = 0; i < length; i++) {
            JSONObject it = arr.optJSONObject(i);
            if (it != null) {
                o21ois3_2.itooit23V(it, tttp5_2.Na2t25st(new byte[]{}, new byte[]{}));
                records.add(INSTANCE.parseEntry(it));
            }
        }
        return records;
    }

    public final List<OrderItem> parseGoodsList(JSONArray arr) {
        if (arr == null) {
            return g5ii_2.i2Vg33sts();
        }
        ArrayList<OrderItem> list = new ArrayList<>();
        int length = arr.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj != null) {
                list.add(parseOrderItem(obj));
            }
        }
        return list;
    }
}
