/*
 * OkHttp interceptor that lets each response pass through the rest of the chain. When its
 * Content-Encoding header is gzip, in any letter case, it swaps the body for one that inflates the
 * original stream as it is read. Status, headers and the other response fields carry over through
 * newBuilder, so only the body changes.
 */
package sdk.net;

import okio.Okio;
import okio.GzipSource;
import okio.BufferedSource;

import okhttp3.internal.http.RealResponseBody;
import okhttp3.Interceptor;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.MediaType;

import java.io.IOException;

public class GzipInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return decodeGzipBody(response);
    }

    public final Response decodeGzipBody(Response response) throws IOException {
        if (response.body() == null) {
            return response;
        }
        final String encoding = response.headers().get("Content-Encoding");
        if (encoding == null || !encoding.equalsIgnoreCase("gzip")) {
            return response;
        }
        // The length and media type are taken from the compressed body. Without a media type, the
        // new body is labelled as UTF-8 HTML.
        final long contentLength = response.body().contentLength();
        final BufferedSource observedBufferedSource = response.body().source();
        final MediaType contentType = response.body().contentType();
        final GzipSource gzipSource = new GzipSource(observedBufferedSource);
        final Headers headers = response.headers().newBuilder().build();
        String contentTypeStr = contentType == null ? "text/html; charset=UTF-8" : contentType.toString();
        final Response.Builder builder = response.newBuilder();
        builder.headers(headers);
        builder.body(new RealResponseBody(contentTypeStr, contentLength, Okio.buffer(gzipSource)));
        return builder.build();
    }
}
