/*
 * Shared holder of the account service's latest response headers. update copies every header into
 * a new map and picks out the Session and User values. Each update replaces all three fields
 * together.
 */
package app.events;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/** The headers of the account service's last answer, with its session (value) and user (key). */
public final class ParamStore {
    public static final ParamStore INSTANCE = new ParamStore();

    public Map<String, String> headers;
    public String value;
    public String key;

    public static ParamStore getInstance() {
        return INSTANCE;
    }

    public void update(Response response) {
        Map<String, String> map = new HashMap<>();
        for (String name : response.headers().names()) {
            // header(name) returns the last value when a name repeats, so only one value per name
            // is kept.
            map.put(name, response.header(name));
        }
        // A fresh map is assigned rather than the old one cleared, so a map returned earlier by
        // getHeaders keeps its old contents.
        headers = map;
        // Becomes null when the answer lacks the header, replacing any earlier value.
        value = response.header(EventRecords.SESSION_HEADER);
        key = response.header(EventRecords.USER_HEADER);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
