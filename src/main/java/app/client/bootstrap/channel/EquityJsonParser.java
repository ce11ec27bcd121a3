/*
 * Turns loosely typed JSON from the server into the app's beans: equity sections with their goods
 * items, equity records and flags, barrage entries, and signed pages of VIP orders. Public entry
 * points take an Object or JSONObject, check its type and hand each array element to a per-object
 * parser, so sections lead to goods lists, then order items, then goods extras. Two methods first
 * check a signature over a sorted key map against the host's public key and return null when it
 * fails. Shared state is limited to the static singleton and the resolver that lists which
 * sections to keep.
 */
package app.client.bootstrap.channel;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.GoodsExtra;
import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import app.bootstrap.SdkHost;
import app.channel.ChannelResolver;
import app.equity.EquityFlag;
import app.equity.EquityBundle;
import app.equity.EquityRecord;
import app.equity.OrderItem;
import app.bootstrap.core.events.Tracker;
import ctt.aVtcogoa5.Na2t25st.util.SignatureUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.app.core.host.StringDecoder;

/**
 * Stateless apart from its static fields, so the one INSTANCE can be used from any caller; every
 * parse method reads only its argument.
 */
public final class EquityJsonParser {
    /**
     * Used as the tag argument when verifySignedValue reports its result to the tracker.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used inside the class by parsePage and parseEntries to reach the element parsers, besides
     * serving outside callers.
     */
    public static final EquityJsonParser INSTANCE = new EquityJsonParser();
    /**
     * Shared resolver whose item names decide which sections parseSections keeps.
     */
    public static final ChannelResolver resolver = new ChannelResolver();

    /**
     * Returns a new mutable list that is empty when the input is not a JSONArray; the raw input is
     * logged to the tracker before any type check.
     */
    public final List<EquityBundle> parseSections(Object json) {
        // Fetched once per call, so a change in the resolver's names between calls changes which
        // sections pass the filter.
        List<String> sectionNames = resolver.getItemNames();
        List<EquityBundle> bundles = new ArrayList<>();
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + json;
        Tracker.trackScreen$default(logMsg, null, 2, null);
        if (json instanceof JSONArray) {
            JSONArray arr = (JSONArray) json;
            int len = arr.length();
            for (int i = 0; i < len; i++) {
                JSONObject obj = arr.optJSONObject(i);
                // An element is kept only if it is an object and its name field appears in the
                // resolver's list. For example, with names [a, b] and elements named a, c, b, two
                // bundles come back in array order. Elements that are not objects are skipped, not
                // rejected.
                if (obj != null && sectionNames.contains(arr.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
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

    /**
     * Unlike the other parsers this one takes raw text and the key of the array to read; malformed
     * text makes the JSONObject constructor throw JSONException to the caller.
     */
    public final List<BarrageAndComment> parseBarrages(String key, String json) throws JSONException {
        // Kotlin null checks: a null key or text throws at once rather than failing later inside
        // the JSON code.
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(json, StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject root = new JSONObject(json);
        ArrayList<BarrageAndComment> result = new ArrayList<>();
        JSONArray arr = root.optJSONArray(key);
        if (arr == null) {
            // Returns Kotlin's shared read-only empty list here but a mutable ArrayList otherwise,
            // so callers must not add to the result.
            return CollectionsKt.emptyList();
        }
        for (int i = 0; i < arr.length(); i++) {
            JSONObject it = arr.optJSONObject(i);
            // optString yields an empty string for a missing field, so each barrage always gets
            // three non-null strings.
            String title = it.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String str = title;
            Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String bookImage = it.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String str2 = bookImage;
            Intrinsics.checkNotNullExpressionValue(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String bookUrl = it.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String str3 = bookUrl;
            Intrinsics.checkNotNullExpressionValue(str3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BarrageAndComment item = new BarrageAndComment(title, bookImage, bookUrl);
            result.add(item);
        }
        return result;
    }

    /**
     * Maps one equity entry object to an EquityRecord. Missing string fields become empty strings,
     * and the missing timestamp and day count become 0 through optLong and optInt.
     */
    public final EquityRecord parseEntry(JSONObject raw) {
        Intrinsics.checkNotNullParameter(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userId = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channelId = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String createAt = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String expireAt = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long createOpAt = raw.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String typeName = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int days = raw.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String account = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The Kotlin not-null assertions below pass on optString's result and keep the
        // EquityRecord constructor's non-null contract.
        String str = userId;
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str2 = channelId;
        Intrinsics.checkNotNullExpressionValue(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str3 = createAt;
        Intrinsics.checkNotNullExpressionValue(str3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str4 = expireAt;
        Intrinsics.checkNotNullExpressionValue(str4, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str5 = typeName;
        Intrinsics.checkNotNullExpressionValue(str5, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str6 = account;
        Intrinsics.checkNotNullExpressionValue(str6, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new EquityRecord(userId, channelId, createAt, expireAt, createOpAt, typeName, days, account);
    }

    /**
     * Returns null for anything that is not a JSONObject, including null. Inside an object,
     * missing fields default to empty strings, false and 0, so a partial object still yields a
     * flag.
     */
    public final EquityFlag parseToken(Object json) {
        if (!(json instanceof JSONObject)) {
            return null;
        }
        JSONObject obj = (JSONObject) json;
        String channel = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean switchOn = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long dateMs = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tag = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = channel;
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str2 = tag;
        Intrinsics.checkNotNullExpressionValue(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new EquityFlag(channel, switchOn, dateMs, tag);
    }

    /**
     * The total is copied from its own field and is not recomputed from the goods list, so it can
     * differ from the number of items parsed.
     */
    public final EquityBundle parseSection(JSONObject obj) {
        String title = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String type = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int total = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optJSONArray gives null when the field is missing or not an array, and parseGoodsList
        // turns that into an empty list.
        List<OrderItem> goodsList = parseGoodsList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + total;
        String str2 = title;
        Intrinsics.checkNotNullExpressionValue(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str3 = type;
        Intrinsics.checkNotNullExpressionValue(str3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new EquityBundle(title, type, total, goodsList);
    }

    /**
     * Always returns a mutable list, empty for a null array. Each element is read through
     * optString, so numbers or booleans in the array arrive as their string form.
     */
    public final List<String> parseStringList(JSONArray arr) {
        ArrayList<String> list = new ArrayList<>();
        if (arr == null) {
            return list;
        }
        int length = arr.length();
        for (int i = 0; i < length; i++) {
            String it = arr.optString(i);
            if (it != null) {
                Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                list.add(it);
            }
        }
        return list;
    }

    /**
     * Reads the extra goods attributes of one item; only the SKU id is asserted non-null, and the
     * other strings rely on optString never giving null.
     */
    public final GoodsExtra parseGoodsExtra(JSONObject obj) {
        String skuId = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String skuShowName = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String skuTitle = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String skuSubTitle = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String unit = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String size = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String model = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String material = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String specs = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Color and model code use the two-argument optString, so a missing field takes the given
        // fallback instead of an empty string.
        String color = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String modelCode = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String origin = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String bookRemark = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = skuId;
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new GoodsExtra(skuId, skuShowName, skuTitle, skuSubTitle, unit, size, model, material, specs, color, modelCode, origin, bookRemark);
    }

    // Returns the signed value only when its signature verifies against the host's public key.
    public final String verifySignedValue(Object json) {
        // Non-object input fails before any signature work and yields null, the same result as a
        // failed check.
        if (!(json instanceof JSONObject)) {
            return null;
        }
        JSONObject obj = (JSONObject) json;
        // A missing timestamp reads as 0 and is signed as the text "0"; a present one such as
        // 1700000000000 is signed as "1700000000000".
        long timestamp = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String signature = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String signedValue = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pair[] params = new Pair[2];
        params[0] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(timestamp));
        params[1] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), signedValue.toString());
        // toSortedMap orders the two entries by key, so the canonical form the signature is
        // checked against does not depend on mapOf's insertion order. The public key comes from
        // the SDK host singleton, which must be set up before this runs.
        boolean result = SignatureUtils.verify(MapsKt.toSortedMap(MapsKt.mapOf(params)), SdkHost.holder.getInstance().getPublicKey(), signature);
        // The verification outcome is logged whether it succeeds or fails, under this class's log
        // tag.
        Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}) + result, logTag);
        return result ? signedValue : null;
    }

    /**
     * Non-object elements are skipped, so the result may be shorter than the array; a null array
     * gives Kotlin's read-only empty list.
     */
    public final List<VipOrder> parseVipOrders(JSONArray arr) {
        if (arr == null) {
            return CollectionsKt.emptyList();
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

    /**
     * Every missing numeric field, including the order, play and date timestamps, reads as 0;
     * missing strings become empty.
     */
    public final VipOrder parseVipOrder(JSONObject obj) {
        String recordId = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = recordId;
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channelId = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str2 = channelId;
        Intrinsics.checkNotNullExpressionValue(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int payMethod = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long orderAt = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long playAt = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long playDate = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String voucherId = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str3 = voucherId;
        Intrinsics.checkNotNullExpressionValue(str3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String voucherName = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str4 = voucherName;
        Intrinsics.checkNotNullExpressionValue(str4, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String stage = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str5 = stage;
        Intrinsics.checkNotNullExpressionValue(str5, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int name = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int platform = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new VipOrder(recordId, channelId, payMethod, orderAt, playAt, playDate, voucherId, voucherName, stage, name, platform);
    }

    /**
     * Never returns null: anything other than a JSONArray, null included, becomes a fresh empty
     * array the caller may fill.
     */
    public final JSONArray toJsonArray(Object value) {
        JSONArray arr;
        if (value != null && value instanceof JSONArray) {
            arr = (JSONArray) value;
        } else {
            arr = new JSONArray();
        }
        return arr;
    }

    /**
     * Returns null both for non-object input and for a failed signature, so callers cannot tell
     * the two cases apart from the result.
     */
    public final ReturnPageData<VipOrder> parsePage(Object json) {
        if (!(json instanceof JSONObject)) {
            return null;
        }
        JSONObject obj = (JSONObject) json;
        // A missing end flag reads as false and is signed as the text "false", matching
        // String.valueOf on a boolean.
        long timestamp = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean end = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String signature = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the timestamp and end flag go into the signed map; the order array is read after
        // the check passes.
        Pair[] params = new Pair[2];
        params[0] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(timestamp));
        params[1] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(end));
        boolean valid = SignatureUtils.verify(MapsKt.toSortedMap(MapsKt.mapOf(params)), SdkHost.holder.getInstance().getPublicKey(), signature);
        if (valid) {
            // A page object is built only after the check passes; nothing is parsed from a page
            // that fails.
            ReturnPageData<VipOrder> page = new ReturnPageData<>();
            page.setEnd(end);
            List<VipOrder> vipOrders = INSTANCE.parseVipOrders(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            page.setDataList(vipOrders);
            // The total is the number of orders actually parsed, not a server field. For example,
            // an array of three entries with one non-object gives a total of 2.
            page.setTotal(page.getDataList().size());
            return page;
        }
        return null;
    }

    /**
     * Both lists come from parseStringList, so a missing images or tags array gives an empty list
     * rather than null. The goods extra is null when its object is absent.
     */
    public final OrderItem parseOrderItem(JSONObject raw) {
        List<String> images = parseStringList(raw.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        List<String> tags = parseStringList(raw.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        JSONObject goodsExtra = raw.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The extra is parsed only when the field holds an object; a string or number there is
        // treated as absent.
        GoodsExtra extra = goodsExtra != null ? parseGoodsExtra(goodsExtra) : null;
        String goodsId = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = goodsId;
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String showName = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str2 = showName;
        Intrinsics.checkNotNullExpressionValue(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String img = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str3 = img;
        Intrinsics.checkNotNullExpressionValue(str3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Quantity, stock, daily order count, per-order limit and operation quantity all default
        // to 0 when missing or not numeric.
        int qty = raw.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int totalStoreQty = raw.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int dailyOrder = raw.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String category = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str4 = category;
        Intrinsics.checkNotNullExpressionValue(str4, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String needScoreName = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str5 = needScoreName;
        Intrinsics.checkNotNullExpressionValue(str5, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String id = raw.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str6 = id;
        Intrinsics.checkNotNullExpressionValue(str6, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int limitPerOrder = raw.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int operationQty = raw.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new OrderItem(goodsId, showName, img, qty, totalStoreQty, dailyOrder, category, needScoreName, id, limitPerOrder, operationQty, images, tags, extra);
    }

    /**
     * Always returns a mutable list: empty for non-object input or a missing array, otherwise one
     * record per object element in array order.
     */
    public final List<EquityRecord> parseEntries(Object json) {
        ArrayList<EquityRecord> records = new ArrayList<>();
        if (!(json instanceof JSONObject)) {
            return records;
        }
        JSONArray arr = ((JSONObject) json).optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (arr == null) {
            return records;
        }
        int length = arr.length();
        for (int i = 0; i < length; i++) {
            JSONObject it = arr.optJSONObject(i);
            if (it != null) {
                // This check always passes after the null test above; it only keeps parseEntry's
                // Kotlin non-null parameter contract.
                Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                records.add(INSTANCE.parseEntry(it));
            }
        }
        return records;
    }

    /**
     * Called by parseSection with the section's goods array. A null array gives Kotlin's read-only
     * empty list, and elements that are not objects are left out.
     */
    public final List<OrderItem> parseGoodsList(JSONArray arr) {
        if (arr == null) {
            return CollectionsKt.emptyList();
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
