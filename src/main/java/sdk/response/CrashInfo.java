package sdk.response;

import org.json.JSONObject;

/** A server reply that parsed as a JSON object. */
public class CrashInfo {
    /**
     * Null until set, since nothing here assigns it.
     */
    public JSONObject json;
}
