package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import app.barrage.core.cache.BarrageCache;
import app.equity.EquityHolder;
import app.equity.EquityRecord;
import app.equity.OrderItem;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import app.sdk.core.equity.MarketSymbol;
import base.privacy.agreement.manager.PrivacyManager;
import com.brilaria.lazyprofit.bean.GoodsExtra;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sdk.app.core.host.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    // the pay mode the matcher looks for, the white-listed owner and the config keys (all hidden, so empty)
    private final String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Apart from code, min price, pages and extra, every field is blank or zero.
     */
    private static OrderItem goods(String code, int minPrice, int pages, GoodsExtra extra) {
        return new OrderItem(code, "", "", minPrice, 0, 0, "", "", "", 0, pages, Collections.emptyList(), Collections.emptyList(), extra);
    }

    private GoodsExtra payMode(String bindGoodsId) {
        return new GoodsExtra("", null, null, null, null, null, null, null, null, null, hidden, bindGoodsId, null);
    }

    private static String match(String code) {
        MarketSymbol symbol = new ChannelMatcher().matchChannel(code);
        // Prints as "mode:goodsId", where a missing goods id shows as null.
        return symbol.getMode() + ":" + symbol.goodsId;
    }

    // A code's pay mode comes from the cached goods: 5 three pages, 4 bound goods at min price 2, 3 bound goods,
    // 2 the pay mode alone (the code is its own goods), 1 no such goods.
    @Test
    public void aGoodsCodeGetsItsPayModeFromTheCachedGoods() {
        // p has three pages and no extra. m binds g1 at min price 2, b binds g2, and o binds
        // nothing.
        BarrageCache.instance.setItems(Arrays.asList(goods("p", 0, 3, null), goods("m", 2, 0, payMode("g1")),
                goods("b", 0, 0, payMode("g2")), goods("o", 0, 0, payMode(""))));
        assertEquals("5:null", match("p"));
        assertEquals("4:g1", match("m"));
        assertEquals("3:g2", match("b"));
        // With an empty bind id, the code itself becomes the goods id.
        assertEquals("2:o", match("o"));
        assertEquals("1:null", match("z"));
        // Once the cache is cleared, even a known code finds no goods.
        BarrageCache.instance.clear();
        assertEquals("1:null", match("m"));
    }

    // The white-listed owner's records make the base equity (a later one refreshes its time and count), and other
    // owners' records are skipped; only with no white-listed (or configured channel's) record does the first record
    // give the time and count equities. No channel names are configured here: the configuration's keys are hidden.
    @Test
    public void equitiesComeFromTheWhiteListedOwnerOrElseTheFirstRecord() {
        Application app = RuntimeEnvironment.getApplication();
        FlagStore.Holder.INSTANCE.getInstance().enable(app);
        PrivacyManager.start(app);
        ChannelResolver resolver = new ChannelResolver();
        // The first white-listed record. The later one (time 500, count 4) updates this object
        // rather than replacing it.
        EquityRecord white = new EquityRecord(hidden, "", "", "", 0, "", 1, "");
        EquityHolder held = resolver.buildItems(Arrays.asList(new EquityRecord("x", "", "", "", 9, "", 9, ""), white,
                new EquityRecord(hidden, "", "", "", 500, "", 4, "")));
        // The earlier record object is kept, now carrying the later one's time and count.
        assertSame(white, held.getWhiteBasedEquity());
        assertEquals(500, white.getTimestamp());
        assertEquals(4, white.getCount());
        // A white-listed record leaves the time and count equities unset.
        assertNull(held.getTimeBasedEquity());
        assertNull(held.getFrequencyBasedEquity());

        // With no white-listed owner, only the first record x counts: end time 9 and 8 times. y is
        // ignored.
        held = resolver.buildItems(Arrays.asList(new EquityRecord("x", "", "", "", 9, "", 8, ""), new EquityRecord("y", "", "", "", 7, "", 6, "")));
        assertEquals("x", held.getTimeBasedEquity().getEquityName());
        assertEquals(9, held.getTimeBasedEquity().getEndTime());
        assertEquals(8, held.getFrequencyBasedEquity().getTimes());
    }
}
