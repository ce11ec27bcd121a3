package sdk.client.core.net;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Runs the pay SDK's HTTP requests through OkHttp: a JSON body is posted (method 1) or the url is fetched, with the
 * given headers. Answers the status code and the body's bytes, or null when the request could not be made.
 */
public final class HttpExecutor {
    public static final HttpExecutor instance = new HttpExecutor();
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Connecting gives up after 15 s, reading or writing after 30 s without progress; the
     * timeout's IOException answers null.
     */
    public final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).build();

    public static HttpExecutor getInstance() {
        return instance;
    }

    public final Response execute(String url, byte[] body, int method, Map<String, String> headers) {
        // An unparseable url throws IllegalArgumentException here, before the try, rather than
        // answering null.
        Request.Builder builder = new Request.Builder().url(url);
        // headers must be non-null; addHeader keeps repeated names.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // Any other method sends a GET, and body is ignored.
        if (method == 1) {
            builder.post(RequestBody.create(JSON, body));
        }
        // The body is read inside the try because closing the response releases it; error statuses
        // still answer a Response.
        try (okhttp3.Response response = client.newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            return new Response(response.code(), responseBody != null ? responseBody.bytes() : null);
        } catch (IOException e) {
            return null;
        }
    }

    public static final class Response {
        public final int statusCode;
        public final byte[] body;

        public Response(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }
    }
}
