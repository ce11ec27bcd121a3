/*
 * Contract for a source of EquityRecord lists, their JSON form, and per-Instrument value
 * formatting.
 */
package app.bootstrap.core.report;

import java.util.List;

import org.json.JSONArray;

import app.equity.EquityRecord;
import app.core.sdk.model.Instrument;

public interface OrderDataSource {
    List<EquityRecord> getRecords();

    JSONArray toJson();

    String format(Instrument instrument, String value);
}
