package com.chaos.library;

/**
 * Told the connection type on each network change (-1 when there is none).
 */
public interface NetworkListener {
    /**
     * networkStatus is the ConnectivityManager type of the connected network, or -1 when there is
     * none.
     */
    void onNetworkChange(int networkStatus);
}
