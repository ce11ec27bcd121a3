package app.barrage.core.net;

/**
 * Where the VIP orders are served: the order url (orders are submitted there) and the status url (their pages are
 * listed there).
 */
public final class ServiceEndpoint {
    public final String baseUrl;
    public final String statusUrl;

    /**
     * Both urls are kept as given. BaseSyncService builds its OrderApi from them.
     */
    public ServiceEndpoint(String baseUrl, String statusUrl) {
        this.baseUrl = baseUrl;
        this.statusUrl = statusUrl;
    }
}
