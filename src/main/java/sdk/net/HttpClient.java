/*
 * Sends SDK requests as asynchronous POSTs over one lazily built OkHttp client and delivers
 * results on the Android main thread. enqueue turns a TimedRequest into a body, queues the call,
 * stores it in requestList under a new id and writes that id into the request's priority field.
 * Each completion path posts to the main handler, calls the listener or error listener, then calls
 * cancelCall with that id to drop the stored call. initClient creates the main handler as well as
 * the client, which is why enqueue calls it before anything is posted.
 */
package sdk.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import okhttp3.Request;
import okhttp3.Headers;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Callback;

import sdk.response.CrashInfo;
import sdk.response.RequestError;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class HttpClient {
    /**
     * Ids come from a shared counter that starts at 0, so that cancelCall can remove each.
     */
    public static AtomicInteger requestIds = new AtomicInteger(0);
    /**
     * Used for the connect, read and write timeouts, in milliseconds, so 30 seconds each.
     */
    private static final int TIMEOUT = 30000;
    /**
     * Main-thread handler; it stays null until initClient has run.
     */
    public static Handler handler = null;
    /**
     * volatile so that the double-checked locking in initClient sees a fully built client from
     * other threads.
     */
    public static volatile OkHttpClient client = null;
    public static MediaType MEDIA_TYPE_BIN = MediaType.parse("application/raw; charset=utf-8");
    public static final MediaType MEDIA_TYPE_OTHER = MediaType.parse("application/json; charset=utf-8");

    /**
     * Calls in flight, keyed by the id enqueue returns; entries leave through cancelCall or
     * clearCalls.
     */
    public static SparseArray<Call> requestList = new SparseArray<>();

    public static void removeCall(int requestId) {
        requestList.remove(requestId);
    }

    /**
     * Returns the new call id, or -1 when the body can't be built or the URL is rejected; in those
     * two cases the error listener is called later on the main thread and no call is stored.
     */
    public static int enqueue(final belrovan.request.TimedRequest request) {
        // Builds the client and the main handler if needed, since the error paths below post to
        // that handler.
        getClient();
        final sdk.response.CrashInfoFactory listener = request.getListener();
        final sdk.response.ErrorListener errorListener = request.getErrorListener();
        String url = request.getUrl();
        final RequestBody body;
        try {
            final byte[] bytes = request.getBodyBytes();
            // Raw bodies are sent as bytes. Other bodies are decoded with the request's charset
            // and sent as JSON text, which RequestBody.create encodes with the UTF-8 charset of
            // MEDIA_TYPE_OTHER.
            if (request.isRawBody()) {
                body = RequestBody.create(MEDIA_TYPE_BIN, bytes);
            } else {
                String content = new String(bytes, request.getCharset());
                body = RequestBody.create(MEDIA_TYPE_OTHER, content);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(new RequestError(e));
                    }
                    HttpClient.cancelCall(request.getPriority());
                }
            });
            return -1;
        }
        Request.Builder builder = new Request.Builder();
        Headers headers = request.buildHeaderSet();
        if (headers != null) {
            builder.headers(headers);
        }

        try {
            builder.url(url);
        } catch (final Exception e) {
            // A host that isn't set gives no URL: the request fails through its error listener.
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(new RequestError(e));
                    }
                }
            });
            return -1;
        }

        // Each request goes out as a POST.
        builder.post(body);
        Request r = builder.build();
        final Call call = client.newCall(r);
        // Both callbacks run on an OkHttp worker thread and hand their work to the main handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (errorListener != null) {
                            errorListener.onError(new RequestError(e));
                        }
                        HttpClient.cancelCall(request.getPriority());
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                try {
                    // The body is read here on the worker thread, before posting, because reading
                    // it can do network I/O.
                    final String bodyString = response.body().string();
                    final boolean successful = response.isSuccessful();
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Only a 2xx status with a non-empty body is parsed. Example: 200 with
                            // "{}" gives a CrashInfo holding an empty JSONObject, while 500 with
                            // any body, or 200 with an empty one, gives the "No content" error.
                            if (successful && !TextUtils.isEmpty(bodyString)) {
                                try {
                                    JSONObject json = new JSONObject(bodyString);
                                    CrashInfo result = new CrashInfo();
                                    result.json = json;
                                    if (listener != null) {
                                        listener.onResult(result, null);
                                    }
                                    HttpClient.cancelCall(request.getPriority());
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    if (errorListener != null) {
                                        errorListener.onError(new RequestError(e));
                                    }
                                    HttpClient.cancelCall(request.getPriority());
                                }
                            } else {
                                if (errorListener != null) {
                                    errorListener.onError(new RequestError("No content in response"));
                                }
                                HttpClient.cancelCall(request.getPriority());
                            }
                        }
                    });
                } catch (final Throwable e) {
                    e.printStackTrace();
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (errorListener != null) {
                                errorListener.onError(new RequestError(e));
                            }
                            HttpClient.cancelCall(request.getPriority());
                        }
                    });
                }
            }
        });
        // getAndIncrement hands out the value before the increment, so the first enqueue returns 0
        // and the next returns 1.
        int id = requestIds.getAndIncrement();
        putCall(id, call);
        // The callbacks read this field back through getPriority to find and remove their entry in
        // requestList.
        request.setPriority(id);
        return id;
    }

    public static OkHttpClient getClient() {
        return initClient();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the client exists, and the inner
     * check stops two threads from both building one.
     */
    public static OkHttpClient initClient() {
        if (client == null) {
            synchronized (HttpClient.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Gzip responses are inflated before callers read the body.
                    builder.addInterceptor(new GzipInterceptor());
                    builder.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
                    builder.readTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
                    configureSsl(builder);
                    builder.writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
                    client = builder.build();
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return client;
    }

    public static void configureSsl(OkHttpClient.Builder builder) {
        // Uses the platform's default trust store; hostname verification stays at the client's default.
        X509TrustManager trustManager = null;
        SSLContext sslContext = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager the factory offers is the one used.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            // If any step throws, the exception is printed and the builder keeps OkHttp's own
            // default socket factory.
            sslContext = SSLContext.getInstance("SSL");
            if (sslContext != null && trustManager != null) {
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        if (sslContext != null && trustManager != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        }
    }

    public static Handler getMainHandler() {
        return handler;
    }

    public static Call getCall(int requestId) {
        return requestList.get(requestId);
    }

    public static void putCall(int requestId, Call call) {
        requestList.put(requestId, call);
    }

    /**
     * Forgets every stored call without cancelling it, then makes sure the client exists.
     */
    public static void clearCalls() {
        if (requestList != null) {
            requestList.clear();
        }
        initClient();
    }

    /**
     * Cancels the stored call if it isn't cancelled already and removes it. Returns false when
     * there is no client, no stored calls, a negative id such as -1 from a failed enqueue, or no
     * call under that id.
     */
    public static boolean cancelCall(int requestId) {
        if (client != null && requestList.size() > 0 && requestId >= 0) {
            final Call call = getCall(requestId);
            if (call == null) {
                return false;
            }
            if (!call.isCanceled()) {
                call.cancel();
            }
            removeCall(requestId);
            return true;
        }
        return false;
    }
}
