package sdk.service.remote.config;

import java.util.Map;

/**
 * The configuration the server answers with: its name and status code, the values by key, and an error message.
 */
public class ConfigResult {
    public String name;
    public int statusCode;
    /**
     * Filled by ConfigParser in the server's order.
     */
    public Map<String, String> values;
    public String errorMessage;
}
