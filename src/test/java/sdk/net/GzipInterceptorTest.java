/*
 * Checks that GzipInterceptor.decodeGzipBody inflates a response marked as gzip and passes a
 * response with any other encoding through unchanged.
 */
package sdk.net;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GzipInterceptorTest {

    /**
     * Builds a 200 JSON response around raw bytes with the given Content-Encoding, so
     * decodeGzipBody can be tested without a network.
     */
    static Response response(String encoding, byte[] body) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").header("Content-Encoding", encoding)
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    @Test
    public void aGzippedReplyIsReadDecompressed() throws Exception {
        Buffer zipped = new Buffer();
        BufferedSink sink = Okio.buffer(new GzipSink(zipped));
        // Closing the sink writes the gzip trailer; without the close, the buffer would hold an
        // incomplete stream.
        sink.writeUtf8("{\"code\":1}").close();

        // The header is given as "GZIP" in capitals, so the encoding check must ignore case.
        Response decoded = new GzipInterceptor().decodeGzipBody(response("GZIP", zipped.readByteArray()));
        assertEquals("{\"code\":1}", decoded.body().string());

        // "identity" is not gzip, so the body must come back as sent.
        Response plain = new GzipInterceptor().decodeGzipBody(response("identity", "{}".getBytes()));
        assertEquals("{}", plain.body().string());
    }
}
