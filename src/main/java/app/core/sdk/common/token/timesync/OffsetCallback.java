/*
 * Callback that takes one long; TimeSync reads it as server epoch seconds.
 */
package app.core.sdk.common.token.timesync;

public interface OffsetCallback {
    void onOffset(long offset);
}
