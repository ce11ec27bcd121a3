/*
 * Tests HttpRequest's response handling. A body whose read throws becomes a failure delivered on
 * the main thread. A ResponseProcessor that throws in processResult leaves the request sent once,
 * and the body still reaches onSuccess. The shared callback stores either the body or the error
 * code with its message in result, and it records the thread that ran onFailure.
 */
package lib.account.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static trade.chatgpt.matrix.main.datebase.AudioNoteManagerTest.await;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import lib.account.core.net.api.ApiCallback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sdk.core.client.net.api.ResponseProcessor;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private final AtomicReference<String> result = new AtomicReference<>();
    private final AtomicReference<Thread> thread = new AtomicReference<>();

    private final ApiCallback<String> callback = new ApiCallback<String>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String body) {
            result.set(body);
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            thread.set(Thread.currentThread());
            result.set(errorCode + " " + errorMessage);
        }

        @Override
        public void onFinish() {
        }
    };

    @Test
    public void aBodyThatFailsToReadIsReportedOnTheMainThreadAndOnlyWithACallback() throws Exception {
        HttpRequest request = new HttpRequest(RuntimeEnvironment.getApplication());
        request.newRequestBuilder().url("http://127.0.0.1/");
        // Builds a 200 response with a declared 10-byte body that throws on its first read, and
        // hands it to HttpCallback as if the call had answered; the call argument is null.
        Runnable respond = () -> new HttpCallback(request).onResponse(null, new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/").build()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), 10, Okio.buffer(new Source() {
                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        throw new IOException("connection reset");
                    }

                    @Override
                    public Timeout timeout() {
                        return Timeout.NONE;
                    }

                    @Override
                    public void close() {
                    }
                }))).build());
        // The first run has no callback set: the failure has nowhere to go and must not throw out
        // of onResponse.
        respond.run();

        // With a callback set, the same response is fed from a worker thread, and the failure must
        // still reach onFailure on the main looper's thread.
        request.builder.setCallback(callback);
        Thread worker = new Thread(respond);
        worker.start();
        worker.join();
        await(() -> result.get() != null);
        // The read error becomes code -4113 together with the exception's message.
        assertEquals("-4113 connection reset", result.get());
        assertSame(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void aProcessorThatFailsOnTheResponseLeavesThePostSentOnce() throws Exception {
        AtomicInteger posts = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            posts.incrementAndGet();
            // Replies with the 2-byte body {} and counts each request that reaches the server.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            HttpRequest request = new HttpRequest(RuntimeEnvironment.getApplication());
            // Type 17 is sent as given. process returns null, and processResult throws once the
            // response comes in.
            request.newRequestBuilder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/order").setType(17)
                    .setBody(RequestBody.create(MediaType.parse("text/plain"), "order")).setCallback(callback)
                    .setInterceptor(new ResponseProcessor() {
                        @Override
                        public Object process(Request request) {
                            return null;
                        }

                        @Override
                        public void processResult(Response response) {
                            throw new IllegalStateException("unreadable header");
                        }
                    }).build().execute();
            await(() -> result.get() != null);
            assertEquals("{}", result.get());
            // Exactly one request arrived, so the processor's exception did not lead to a second
            // send.
            assertEquals(1, posts.get());
        } finally {
            server.stop(0);
        }
    }
}
