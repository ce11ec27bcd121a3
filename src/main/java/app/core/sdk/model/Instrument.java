package app.core.sdk.model;

/**
 * What an order data source formats a value for; the sources format by the value alone.
 */
public interface Instrument {
}
