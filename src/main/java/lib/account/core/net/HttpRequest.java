/*
 * Sends account API calls through OkHttp and reports the result to a caller's ApiCallback. A
 * caller gets a RequestBuilder from newRequestBuilder, sets URL, type, body, parser, callback and
 * processors, then calls execute. execute enqueues the call with an HttpCallback that later reads
 * this object's builder, handler, charset and retry counter. The client's interceptor lets the
 * processors rewrite the outgoing request, inspect the response and retry after a socket timeout.
 * Each enqueued call is remembered by URL path in a shared map.
 */
package lib.account.core.net;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import sdk.core.api.SdkFacade;
import lib.account.core.sdk.AccountSdk;
import lib.account.core.net.api.ApiCallback;
import lib.account.core.net.api.ApiRequestBuilder;
import sdk.core.client.net.api.RequestBuilderFactory;
import sdk.core.client.net.api.ResponseParser;
import sdk.core.client.net.api.ResponseProcessor;
import sdk.app.core.host.StringDecoder;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpRequest extends AbstractCallback<RequestBody> {
    /**
     * Only the builder from the latest newRequestBuilder call is kept, and execute, the
     * interceptor and HttpCallback all read it from here.
     */
    public BaseRequestBuilder<RequestBody> builder;
    public final Charset charset = charsetNamed(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public OkHttpClient client;
    /**
     * Shared between the interceptor's timeout retries and HttpCallback, which sets it back to 0
     * when a response arrives.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Created on first use by ensurePendingRequests and keyed by URL path, so a later call to the
     * same path replaces the earlier entry; weak references do not keep finished calls reachable.
     */
    public static HashMap<String, WeakReference<Call>> pendingRequests;
    public Context context;
    public Handler handler;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static class RequestBuilder extends BaseRequestBuilder {
        public RequestBuilder(RequestBuilderFactory request) {
            super(request);
        }

        public RequestBuilder withBody(RequestBody body) {
            this.body = body;
            return this;
        }

        @Override
        public RequestBuilderFactory build() {
            return this.request;
        }

        @Override
        public ApiRequestBuilder setType(int type) {
            setRequestType(type);
            return this;
        }

        @Override
        public ApiRequestBuilder url(String url) {
            setUrl(url);
            return this;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public ApiRequestBuilder setParser(ResponseParser parser) {
            this.parser = parser;
            return this;
        }

        public RequestBuilder withCallback(ApiCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public ApiRequestBuilder setBody(Object body) {
            return withBody((RequestBody) body);
        }

        @Override
        public ApiRequestBuilder setCallback(ApiCallback callback) {
            return withCallback(callback);
        }

        @Override
        public ApiRequestBuilder setInterceptor(ResponseProcessor processor) {
            // A null processor is ignored and the list is created on the first real one, so
            // processors stays null when none was added, and the interceptor then skips all
            // processing.
            if (processor == null) {
                return this;
            }
            if (this.processors == null) {
                this.processors = new ArrayList();
            }
            this.processors.add(processor);
            return this;
        }

        public RequestBuilder setRequestType(int type) {
            this.requestType = type;
            return this;
        }
    }

    public HttpRequest(Context context) {
        this.context = context.getApplicationContext();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true).dns(new DnsLookup()).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // a response that came back before a processor failed goes to the caller instead of a second send
                Response received = null;
                // Without a builder or processors, the request goes out unchanged by the return at
                // the end of this method.
                if (!(HttpRequest.this.builder == null || HttpRequest.this.builder.processors == null)) {
                    try {
                        for (ResponseProcessor processor : HttpRequest.this.builder.processors) {
                            // Each processor sees the request as changed by the ones before it; a
                            // processor that returns null keeps the current request.
                            Request processed = (Request) processor.process(request);
                            if (processed != null) {
                                request = processed;
                            }
                        }
                        Response response = chain.proceed(request);
                        received = response;
                        for (ResponseProcessor processor : HttpRequest.this.builder.processors) {
                            processor.processResult(response);
                        }
                        // Clearing the list after a delivered response makes the processors run
                        // for one response only; later passes through this interceptor skip them.
                        HttpRequest.this.builder.processors.clear();
                        return response;
                    } catch (SocketTimeoutException timeout) {
                        // the retry counter is reset once a response arrives
                        while (HttpRequest.this.retryCount.getAndAdd(1) < 1) {
                            try {
                                Response response = chain.proceed(request);
                                received = response;
                                for (ResponseProcessor processor : HttpRequest.this.builder.processors) {
                                    processor.processResult(response);
                                }
                                HttpRequest.this.builder.processors.clear();
                                return response;
                            } catch (SocketTimeoutException e) {
                            } catch (Exception e) {
                                if (received != null) return received;
                                return chain.proceed(request);
                            }
                        }
                    } catch (Exception ex) {
                        // Any other failure, including one thrown by a processor, sends the
                        // request again. If a response was already received, that response is
                        // returned instead, without running the remaining processors.
                        if (received != null) return received;
                        return chain.proceed(request);
                    }
                }
                return chain.proceed(request);
            }
        });
        clientBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        this.client = clientBuilder.build();
    }

    // while the hidden charset name is empty, UTF-8
    public static Charset charsetNamed(String name) {
        return name.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(name);
    }

    public static Charset charsetOf(HttpRequest request) {
        return request.charset;
    }

    public static void ensurePendingRequests() {
        if (pendingRequests == null) {
            synchronized (HttpRequest.class) {
                if (pendingRequests == null) {
                    pendingRequests = new HashMap<>();
                }
            }
        }
    }

    @Override
    public ApiRequestBuilder<RequestBody> newRequestBuilder() {
        // Each call replaces the stored builder, so settings from an earlier builder no longer
        // reach execute or the callbacks.
        this.builder = new RequestBuilder(this);
        return this.builder;
    }

    @Override
    public void execute() {
        // Offline, nothing is sent: the event is logged, each processor gets a null result, and
        // the callback gets -4114 and onFinish without any onStart.
        if (SdkFacade.isOfflineMode()) {
            if (AccountSdk.getParser() != null) {
                Bundle bundle = new Bundle();
                String str = this.builder.url;
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AccountSdk.getParser().logEvent(67244149, bundle);
            }
            if (this.builder.processors != null) {
                for (ResponseProcessor processor : this.builder.processors) {
                    try {
                        processor.processResult(null);
                    } catch (Exception e) {
                        // a failing processor must not stop the others
                    }
                }
                this.builder.processors.clear();
            }
            if (this.builder.callback != null) {
                this.builder.callback.onFailure(-4114, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.builder.callback.onFinish();
            }
            return;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(this.builder.url);
        // Type 17 posts the body and 34 is an explicit GET; any other value leaves OkHttp's
        // default method, which is GET.
        switch (this.builder.requestType) {
            case 17:
                requestBuilder.post(this.builder.body);
                break;
            case 34:
                requestBuilder.get();
                break;
        }
        if (this.builder.callback != null) {
            this.builder.callback.onStart();
        }
        Call call = this.client.newCall(requestBuilder.build());
        call.enqueue(new HttpCallback(this));
        ensurePendingRequests();
        // Only the URL path is the key, so the host and query are ignored and two requests to one
        // path share an entry.
        Uri uri = Uri.parse(this.builder.url);
        if (uri.getPath() != null) {
            pendingRequests.put(uri.getPath(), new WeakReference(call));
        }
    }
}
