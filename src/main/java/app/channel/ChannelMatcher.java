/*
 * Builds a MarketSymbol for a product code from the order items cached by BarrageCache, and maps a
 * symbol's mode to one of three configured URLs. matchChannel scans the items in iterator order
 * and sets flags from those whose code matches. It then picks mode, bind goods id and label from
 * those flags in a fixed priority, and modeLabel reads back only the mode.
 */
package app.channel;

import app.sdk.core.equity.MarketSymbol;
import app.equity.OrderItem;

import com.brilaria.lazyprofit.bean.GoodsExtra;

import app.bootstrap.core.events.Tracker;

import app.barrage.core.cache.BarrageCache;

import ctt.settings.UrlConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import sdk.app.core.host.StringDecoder;

public final class ChannelMatcher {
    public static final String LOG_TAG = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Modes 2 and 3 give the API URL, 4 gives the fallback URL, and any other value gives the
     * report URL, so mode 5 from matchChannel maps to the report URL.
     */
    public final String modeLabel(MarketSymbol marketSymbol) {
        String url;
        int mode = marketSymbol.getMode();
        if (mode == 2 || mode == 3) {
            url = UrlConfig.INSTANCE.getApiUrl();
        } else if (mode != 4) {
            url = UrlConfig.INSTANCE.getReportUrl();
        } else {
            url = UrlConfig.INSTANCE.getFallbackUrl();
        }
        return url;
    }

    public final MarketSymbol matchChannel(String code) {
        // Starts at 2 because the pay-mode-only branch sets no mode of its own.
        int mode = 2;
        Iterable commentList = BarrageCache.instance.getCommentList();
        String bindGoodsId = null;
        boolean minPriceMatched;
        boolean payModeMatched;
        boolean pagesMatched;
        // Only break search skips the pagesMatched reset at the end of this block; a normal exit
        // from the loop still runs it.
        search:
        {
            if (commentList != null) {
                Iterator it = commentList.iterator();
                // Once any matching item has min price 2 this stays true, so it can come from a
                // different item than the one whose pay mode matched.
                minPriceMatched = false;
                while (true) {
                    if (!it.hasNext()) {
                        payModeMatched = false;
                        break;
                    }
                    OrderItem orderItem = (OrderItem) it.next();
                    if (Intrinsics.areEqual((Object) orderItem.getCode(), (Object) code)) {
                        // A matching item with three pages ends the search at once.
                        if (orderItem.getPages() == 3) {
                            payModeMatched = false;
                            pagesMatched = true;
                            break search;
                        }
                        if (orderItem.getMinPrice() == 2) {
                            minPriceMatched = true;
                        }
                        GoodsExtra extra = orderItem.getExtra();
                        // A null extra compares as null here, so it does not throw. The first item
                        // whose pay mode matches stops the scan, so later items, even ones with
                        // three pages, are not seen.
                        if (Intrinsics.areEqual((Object) (extra != null ? extra.getPayMode() : null), (Object) StringDecoder.decode(new byte[0], new byte[0]))) {
                            bindGoodsId = orderItem.getExtra().getBindGoodsId();
                            payModeMatched = true;
                            break;
                        }
                    }
                }
            } else {
                payModeMatched = false;
                minPriceMatched = false;
            }
            pagesMatched = false;
        }
        // A null or empty bind id drops a pay-mode match down to the pay-mode-only branch.
        boolean hasBindGoods = payModeMatched && bindGoodsId != null && bindGoodsId.length() > 0;
        boolean bindAndMinPrice = hasBindGoods && minPriceMatched;
        Tracker.logDebug(StringDecoder.decode(new byte[0], new byte[0]), LOG_TAG);
        // Mode: 4 bound goods with min price, 3 bound goods, 2 pay mode only, 5 three pages, 1 otherwise.
        String label;
        if (bindAndMinPrice) {
            label = StringDecoder.decode(new byte[0], new byte[0]);
            mode = 4;
        } else if (hasBindGoods) {
            label = StringDecoder.decode(new byte[0], new byte[0]);
            mode = 3;
        } else if (payModeMatched) {
            label = StringDecoder.decode(new byte[0], new byte[0]);
            // Here the code itself is passed as the bind goods id; the last two branches pass
            // null.
            bindGoodsId = code;
        } else if (pagesMatched) {
            label = StringDecoder.decode(new byte[]{-31, 26, -90, 80, -110, 6, -31, 63, -92, 94, -77, 15}, new byte[0]);
            mode = 5;
        } else {
            label = StringDecoder.decode(new byte[]{82, 30, 26, 110, 52, 29, 82, 14, 23, 111, 0, 62}, new byte[0]);
            mode = 1;
        }
        return new MarketSymbol(code, bindGoodsId, mode, label);
    }
}
