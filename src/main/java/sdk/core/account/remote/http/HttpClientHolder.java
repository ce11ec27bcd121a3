/*
 * Lazily builds one shared OkHttpClient whose dispatcher runs asynchronous calls on at most three
 * worker threads. buildClient creates the client on first use through getDispatcher and
 * getTimeoutSeconds, then returns the cached instance. executeRequest runs a call synchronously,
 * and hasExpectedHeader checks a response for a decoded header value. Both statics are plain
 * public fields, so the settings only take effect in the first build.
 */
package sdk.core.account.remote.http;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sdk.app.core.host.StringDecoder;

public class HttpClientHolder {
    public static OkHttpClient client;
    public static Dispatcher dispatcher;

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            // With zero core threads and a SynchronousQueue, tasks go straight to a thread and are
            // never queued in the pool, and idle threads end after 10 seconds. The dispatcher's
            // limit of three running calls matches the pool maximum, so a fourth call waits in the
            // dispatcher instead of being rejected by the executor.
            dispatcher = new Dispatcher(new ThreadPoolExecutor(
                    0,                                  // core
                    3,                                  // max
                    10,                                 // keepalive
                    TimeUnit.SECONDS,                      // unit
                    new SynchronousQueue<Runnable>(),  // workQueue
                    okhttp3.internal.Util.threadFactory(StringDecoder.decode(new byte[]{}, new byte[]{}), false)));
        }
        // The limits are applied again on every call, even when the dispatcher already exists.
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }

    public static Response executeRequest(OkHttpClient client, Request request) throws Exception {
        // execute() blocks the calling thread until the response headers arrive, and the caller
        // owns the returned Response and must close it.
        return client.newCall(request).execute();
    }

    public static boolean hasExpectedHeader(Response response) {
        final String value = response.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing header gives false, and the comparison ignores case.
        return (value != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(value));
    }

    public static OkHttpClient buildClient() {
        if (HttpClientHolder.client == null) {


            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.dispatcher(getDispatcher());
            // Connecting may take up to 15 seconds, and reads and writes up to 20 seconds each.
            builder.connectTimeout(getTimeoutSeconds(), TimeUnit.SECONDS);
            builder.readTimeout(20L, TimeUnit.SECONDS);
            builder.writeTimeout(20L, TimeUnit.SECONDS);
            builder.followRedirects(true);
            builder.retryOnConnectionFailure(true);
            HttpClientHolder.client = builder.build();
        }
        return HttpClientHolder.client;
    }


    public static int getTimeoutSeconds() {

        return 15;
    }
}
