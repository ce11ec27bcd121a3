/*
 * Describes the configuration fetch for a CollectConfig client. The URL is the report host with
 * the config path appended, and the body is a UTF-8 JSON object of token, channel, package name
 * and version code. The reply type and XOR key tell the client how to read the answer, and the
 * path also serves as the request's tag and key.
 */
package sdk.service.remote.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.http.collect.CollectConfig;
import sdk.core.api.SdkFacade;
import sdk.service.config.ConfigProvider;

/**
 * The request for the app's configuration, posted to the report server's config path with the SDK's token and
 * channel and the app's version. The reply is of type 2, XOR-ed with {@link #XOR_KEY}.
 */
public class ConfigRequest implements CollectConfig {
    public static final byte RESPONSE_TYPE = 2;
    public static final byte XOR_KEY = 0x3c;
    public static final String PATH = "config";

    public final Context context;
    public final ConfigProvider config;

    public ConfigRequest(Context context, ConfigProvider config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public String getUrl() {
        // No separator is added, so the host must already end where the path can follow.
        return SdkFacade.getReportHost() + PATH;
    }

    @Override
    public byte[] getBody() {
        try {
            // Each put returns the same object, so the chain builds one JSON object. With
            // org.json, putting a null token or channel removes that key instead of writing null.
            return new JSONObject().put("token", config.getToken()).put("channel", config.getChannel())
                    .put("package", context.getPackageName()).put("version", SdkFacade.getVersionCode())
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and no body is returned.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte getResponseType() {
        return RESPONSE_TYPE;
    }

    @Override
    public byte getXorKey() {
        return XOR_KEY;
    }

    @Override
    public Object tag() {
        // Tag and key both equal the path, so every config request shares one tag and one key.
        return PATH;
    }

    @Override
    public String getKey() {
        return PATH;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
