/*
 * Checks how TimedRequest prepares its body according to the content encoding, using an anonymous
 * subclass that fixes both the body and the encoding.
 */
package belrovan.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimedRequestTest {
    static final byte[] BODY = "{\"token\":\"abc\"}".getBytes();

    static TimedRequest request(final String encoding) {
        Context context = RuntimeEnvironment.getApplication();
        return new TimedRequest(context, 1, "http://localhost/api", null, null) {
            @Override
            public byte[] buildBody() {
                return BODY;
            }

            @Override
            public String getContentEncoding() {
                return encoding;
            }
        };
    }

    @Test
    public void anEncodedBodyIsCompressedAndSentRaw() throws Exception {
        TimedRequest gzip = request("gzip");
        // With "gzip" the body is sent raw, the Content-Encoding header names gzip, and
        // decompressing the bytes gives back BODY.
        assertTrue(gzip.isRawBody());
        assertEquals("gzip", gzip.buildHeaderSet().get("Content-Encoding"));
        assertArrayEquals(BODY, new GZIPInputStream(new ByteArrayInputStream(gzip.getBodyBytes())).readAllBytes());

        // With "deflate" the bytes are zlib data, which InflaterInputStream reads back to BODY.
        byte[] deflated = request("deflate").getBodyBytes();
        assertArrayEquals(BODY, new InflaterInputStream(new ByteArrayInputStream(deflated)).readAllBytes());

        // With no encoding the body is not raw and not compressed: its bytes are exactly BODY.
        TimedRequest plain = request(null);
        assertFalse(plain.isRawBody());
        assertArrayEquals(BODY, plain.getBodyBytes());
    }
}
