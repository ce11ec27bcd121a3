/*
 * Extends the bridge callback with access to current and past barrage entries and a word check.
 */
package ctt.barrage.cache;

import com.brilaria.lazyprofit.bean.BarrageAndComment;

import java.util.List;

public interface BarrageCallback extends BridgeCallback {

    List<BarrageAndComment> getBarrages();

    boolean containsWord(String word);

    List<BarrageAndComment> getHistory();
}
