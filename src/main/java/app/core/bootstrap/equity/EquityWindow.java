package app.core.bootstrap.equity;

/**
 * A time-based equity as the pay session reads it: its name and the time it ends.
 */
public interface EquityWindow {
    String getEquityName();

    long getEndTime();
}
