/*
 * Turns a list of equity records into an EquityHolder and lists item names.
 */
package app.barrage.presenter;

import app.equity.EquityHolder;
import app.equity.EquityRecord;

import java.util.List;

/**
 * 列表项构建器
 */
public interface ItemBuilder {
    EquityHolder buildItems(List<EquityRecord> records);

    public List<String> getItemNames();
}
