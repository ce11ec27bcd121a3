package app.bootstrap.core.report;

import app.bootstrap.SdkHost;
import app.client.bootstrap.channel.EquityJsonParser;
import app.core.sdk.error.ApiException;
import app.equity.EquityRecord;
import ctt.aVtcogoa5.Na2t25st.util.NetworkHelper;
import sdk.client.core.net.ApiClient;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the pay server for the signed-in user's data: the store page's comments (fetchAll, from the log url) or the
 * user's equities (getItems, from the host url). Each request carries the user, the time and their signature.
 */
public final class Reporter {
    public final String logUrl;
    public final String channel;
    public final String hostUrl;

    /**
     * appKey and extra are accepted but never stored.
     */
    public Reporter(String appKey, String logUrl, String channel, String hostUrl, String extra) {
        this.logUrl = logUrl;
        this.channel = channel;
        this.hostUrl = hostUrl;
    }

    // Each bit set in mask gives the matching argument its default, an empty string.
    public Reporter(String appKey, String logUrl, String channel, String hostUrl, String extra, int mask,
                    DefaultConstructorMarker marker) {
        // Worked example: mask 29 is 1+4+8+16, so every argument except logUrl becomes an empty
        // string.
        this((mask & 1) != 0 ? "" : appKey, (mask & 2) != 0 ? "" : logUrl, (mask & 4) != 0 ? "" : channel,
                (mask & 8) != 0 ? "" : hostUrl, (mask & 16) != 0 ? "" : extra);
    }

    public final JSONArray fetchAll() throws ApiException {
        return ApiClient.postJson(logUrl, body -> fill(body), EquityJsonParser.INSTANCE::toJsonArray);
    }

    public final List<EquityRecord> getItems() throws ApiException {
        return ApiClient.postJson(hostUrl, body -> fill(body), EquityJsonParser.INSTANCE::parseEntries);
    }

    /**
     * SdkHost must hold an AppConfig, or getInstance throws. The signature covers timestamp,
     * userId and token in key order (TreeMap). channel is sent but not signed.
     */
    public final Unit fill(JSONObject body) {
        // One timestamp feeds both the signed map and the body, so the signature matches what is
        // sent.
        long timestamp = System.currentTimeMillis();
        String userId = SdkHost.current.getInstance().getUserId();
        String token = SdkHost.current.getInstance().getToken();
        SortedMap<String, String> signed = new TreeMap<>();
        signed.put("timestamp", String.valueOf(timestamp));
        signed.put("userId", userId);
        // A null token is signed and sent as an empty string, the same in both places.
        signed.put("token", token != null ? token : "");
        try {
            body.put("timestamp", timestamp);
            body.put("userId", userId);
            body.put("token", token != null ? token : "");
            body.put("channel", channel);
            body.put("sign", NetworkHelper.instance.signParams(signed));
        } catch (org.json.JSONException e) {
            // JSONException is a checked exception, so it is rethrown unchecked to let fill be
            // used from the request lambdas.
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
