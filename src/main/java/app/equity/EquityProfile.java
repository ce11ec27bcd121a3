package app.equity;

/**
 * A WeChat pay order as WXPayHelper sends it: the app id, the key the request is signed with, the partner
 * (region) and the prepay id (sector).
 */
public interface EquityProfile {
    String getAppId();

    String getApiKey();

    String getRegion();

    String getSector();
}
