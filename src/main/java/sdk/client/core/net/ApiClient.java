/*
 * Sends JSON POST requests and downloads files for the SDK. postJson builds a body from the
 * injected common parameters plus the caller's fields, hashes its UTF-8 bytes with MD5 and appends
 * the digest to the URL, and may add a header derived from that digest. It runs the request
 * through HttpExecutor, then checks the HTTP status, the response's numeric code and its data
 * before handing the data to the caller's parser. Each failure becomes an ApiException carrying
 * either a negative local code or the server's code, rethrown unchanged through sneakyThrow.
 * downloadFile streams a GET response into a local file with OkHttp and adds its elapsed time to a
 * shared static total.
 */
package sdk.client.core.net;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import app.bootstrap.ResourceIdsB;
import ctt.aVtcogoa5.Na2t25st.util.Hashing;
import app.bootstrap.core.logging.Logger;
import app.bootstrap.core.events.Tracker;
import app.core.sdk.error.ApiException;

import sdk.core.api.SdkFacade;
import ctt.aVtcogoa5.Na2t25st.util.NetworkHelper;
import app.base.io.util.IoUtils;

import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.OkHttpClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import sdk.app.core.host.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 底层的网络请求封装，使用HttpExecutor来实现
 *
 */
public final class ApiClient {

    public static final String logTag = StringDecoder.decode( new byte[]{}, new byte[] {});

    static {
        StringDecoder.decode( new byte[]{}, new byte[] {});
    }

    /**
     * Running sum in milliseconds of time spent by downloads; it is static, shared by every call,
     * and increased only in downloadFile after a file has been fully written.
     */
    public static long totalElapsedMillis = 0;

    /**
     * 可以注入一系列的公共参数
     */
    public static Function0<? extends JSONObject> commonParamsProvider = CommonParams.INSTANCE;

    /**
     * 由业务层根据请求体的摘要计算一个请求头的值，返回null时不添加该请求头。
     */
    public static Function1<? super String,String> headerProvider = null;

    static {
        new HashMap<>();
    }

    /**
     * The steps run in a fixed order and any failing step throws at once, so the caller gets
     * either a non-null parsed result or an exception, never a partial value. responseHandler
     * receives the value of the response's data field, which may be a JSONObject or another JSON
     * type.
     */
    @NonNull
    public static final <T> T postJson(@NonNull String path, @NonNull Function1<? super JSONObject,Unit> requestHandler, @NonNull Function1<Object, ? extends T> responseHandler) {
        // Every Throwable, including the ApiExceptions thrown below, reaches the outer catch and
        // is rethrown unchanged by sneakyThrow, so nothing is wrapped.
        try {
            //步骤0 判断网络状态
            if (!NetworkHelper.instance.isNetworkAvailable(SdkFacade.getContext())) {
                String content = SdkFacade.getContext().getString(ResourceIdsB.error_message);

                // -992 marks a missing network; the message comes from the app's string resources,
                // not from the server.
                throw new ApiException(-992, content);
            }

            //步骤1 准备POST消息的消息体
            JSONObject jsonObject = new JSONObject();
            JSONObject commonParams;
            // The assignment inside the condition calls the provider only once; a null provider or
            // a null result leaves the common parameters out of the body.
            if (commonParamsProvider != null && (commonParams = commonParamsProvider.invoke()) != null) {
                Tracker.log( StringDecoder.decode( new byte[]{}, new byte[] {}) + commonParams, logTag);
                jsonObject.put(StringDecoder.decode( new byte[]{}, new byte[] {}),commonParams);
            }
            // Runs after the common parameters are in place, so the handler sees them and can
            // replace them under the same key.
            requestHandler.invoke(jsonObject);
            Tracker.log( StringDecoder.decode( new byte[]{}, new byte[] {}) + jsonObject, logTag);

            String requestBodyString = jsonObject.toString();
            byte[] body = requestBodyString.getBytes(Charsets.UTF_8);

            //步骤2 准备本次请求的自定义请求头参数
            String md5 = Hashing.md5Hex(body);
            ArrayMap<String,String> requestHeaders = new ArrayMap<>();
            if (ApiClient.headerProvider != null) {
                String key;
                // The header provider is given a fixed prefix plus the MD5 digest; a null return
                // skips the header, so the map can stay empty.
                String header = ApiClient.headerProvider.invoke( StringDecoder.decode( new byte[]{}, new byte[] {}) + md5);
                if (header != null) {
                    Tracker.log( StringDecoder.decode( new byte[]{}, new byte[] {}) + header, logTag);
                    key = StringDecoder.decode( new byte[]{},new byte[] {});
                    requestHeaders.put(key,header);
                }
            }
            // The same digest goes into the URL, so both the URL and any derived header depend on
            // the exact body bytes serialized above.
            String url = path + StringDecoder.decode( new byte[]{}, new byte[] {}) + md5;
            Tracker.log( StringDecoder.decode( new byte[]{}, new byte[] {}) + url ,logTag);

            //步骤3 调用Http执行器
            HttpExecutor.Response response;
            try {
                long startTime = System.currentTimeMillis();
                HttpExecutor executor = HttpExecutor.getInstance();
                byte[] requestBody = jsonObject.toString().getBytes(Charsets.UTF_8);
                response = executor.execute(url, requestBody, 1, requestHeaders);
                // A null response becomes -996; an IllegalArgumentException from the executor is
                // caught below as -998 with its message appended, while other exceptions go
                // straight to the outer catch.
                if (response == null) {
                    String content = StringDecoder.decode( new byte[]{}, new byte[] {});
                    throw new ApiException(-996, content);
                }
                Tracker.log( StringDecoder.decode( new byte[]{}, new byte[] {}) + (System.currentTimeMillis() - startTime), logTag);
            } catch (IllegalArgumentException e) {
                String content = StringDecoder.decode( new byte[]{}, new byte[] {}) + e.getMessage();
                throw new ApiException(-998, content);
            }

            //返回码不是200时抛出异常
            Tracker.log( StringDecoder.decode( new byte[]{}, new byte[] {}) + response.statusCode, logTag);
            // Any status other than exactly 200, other 2xx codes included, fails with -993 and the
            // status number as the message.
            if (response.statusCode != 200) {
                String content = String.valueOf(response.statusCode);
                throw new ApiException(-993, content);
            }

            //步骤4 响应的body按UTF-8解码为字符串
            String responseString = null;
            try {
                // Charset 版本的构造不会抛出该异常，此处只为让下面的异常处理能够编译
                if (false) {
                    throw new UnsupportedEncodingException();
                }
                Tracker.log( StringDecoder.decode( new byte[]{}, new byte[] {}) + (response.body == null ? null : response.body.toString()), logTag);
                // A missing body fails with -997; otherwise the bytes are decoded as UTF-8.
                if (response.body == null) {
                    String content = StringDecoder.decode( new byte[]{}, new byte[] {});
                    throw new ApiException(-997, content);
                }
                responseString = new String(response.body, Charsets.UTF_8);
            } catch (UnsupportedEncodingException e) {
                String content = StringDecoder.decode( new byte[]{}, new byte[] {});
                throw new ApiException(-995, content);
            }

            try {
                //步骤5 解析JSON数据
                JSONObject responseBody = new JSONObject(responseString);
                // optInt returns 0 when the code field is absent or not numeric, and that counts
                // as failure because only 1 means success.
                int code = responseBody.optInt( StringDecoder.decode( new byte[]{},new byte[] {}) );
                String message = responseBody.optString( StringDecoder.decode( new byte[]{}, new byte[] {}) );

                String header = StringDecoder.decode( new byte[]{}, new byte[] {})
                        + code
                        + StringDecoder.decode( new byte[]{}, new byte[] {})
                        + message
                        + StringDecoder.decode( new byte[]{}, new byte[] {})
                        + responseString
                        + "]";
                Tracker.log(header, logTag);

                //步骤6 判定返回结果是否成功，并解析最终内容
                if (code != 1) {
                    // Code 44007 also posts true to BooleanFlag before the exception is thrown, so
                    // that flag changes even though the call fails.
                    if (code == 44007) {
                        BooleanFlag.instance.postValue(true);
                    }
                    // The server's own code becomes the exception code, with a message read from
                    // the response.
                    String content = responseBody.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw new ApiException(code, content);
                }

                // opt returns null only when the key is missing, giving -994; a JSON null value is
                // JSONObject.NULL, not Java null, and is passed on to the handler.
                Object data = responseBody.opt( StringDecoder.decode( new byte[]{}, new byte[] {}) );
                if (data == null) {
                    String content = StringDecoder.decode( new byte[]{}, new byte[] {});
                    throw new ApiException(-994, content);
                }
                // Only object-valued data gets the message copied into it, so the handler can read
                // it with the payload; arrays and primitives pass unchanged.
                if (data instanceof JSONObject) {
                    ((JSONObject) data).put(StringDecoder.decode( new byte[]{}, new byte[] {}), message);
                }
                T result = responseHandler.invoke(data);
                // A null from the handler is treated like missing data and also gives -994.
                if (result == null) {
                    String content = StringDecoder.decode( new byte[]{}, new byte[] {});
                    throw new ApiException(-994, content);
                }
                return result;
            } catch (JSONException e) {
                // Malformed response JSON shares code -995 with the decoding branch above.
                String content = StringDecoder.decode( new byte[]{}, new byte[] {});
                throw new ApiException(-995, content);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here only tells the compiler the method
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 通用的下载文件支持
     * 下载失败时异常抛给调用方，写了一半的文件删除
     */
    public static final void downloadFile(@NonNull String url, @NonNull Map<String,String> headers, @NonNull File localCacheFile) {
        Request.Builder requestBuilder = new Request.Builder();
        if (!headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        requestBuilder.url(url);
        requestBuilder.get();
        Request request = requestBuilder.build();

        // A new OkHttpClient is built on each call, with a 15 second connect timeout and 30 second
        // read and write timeouts, so downloads share no connection pool.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);

        Call call = builder.build().newCall(request);
        Response response;

        try {
            long startTime = System.currentTimeMillis();
            // execute blocks the calling thread until the response headers arrive.
            response = call.execute();
            // isSuccessful accepts codes 200 to 299; only then is the body written to the file.
            if (response.isSuccessful()) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    inputStream = response.body().byteStream();
                    response.body().contentLength();
                    // The body is copied in 2048-byte chunks until read returns -1 at end of
                    // stream.
                    byte[] temp = new byte[2048];
                    int len;
                    // Opening the stream truncates any existing file at this path.
                    outputStream = new FileOutputStream(localCacheFile);
                    while ((len = inputStream.read(temp)) != -1) {
                        outputStream.write(temp, 0, len);
                    }
                    outputStream.flush();

                    String message = StringDecoder.decode( new byte[]{}, new byte[] {}) + response;
                    Logger.INSTANCE.log();

                    //花费时间的日志
                    long elapsed = System.currentTimeMillis() - startTime;
                    String elapsedMessage = StringDecoder.decode( new byte[]{}, new byte[] {}) + elapsed + StringDecoder.decode( new byte[]{}, new byte[] {});
                    Logger.INSTANCE.log();

                    // Added only after the file has been fully written and flushed.
                    totalElapsedMillis += elapsed;
                    String totalMessage = StringDecoder.decode( new byte[]{}, new byte[] {}) + totalElapsedMillis + StringDecoder.decode( new byte[]{}, new byte[] {});
                    Logger.INSTANCE.log();
                } catch (Exception e) {
                    Logger.INSTANCE.log();
                    // A failure while reading or writing deletes the partial file before
                    // rethrowing; the streams are closed in finally on both paths.
                    localCacheFile.delete();
                    throw sneakyThrow(e);
                } finally {
                    IoUtils.closeInput(inputStream);
                    IoUtils.closeOutput(outputStream);
                }
            } else {
                String message = StringDecoder.decode( new byte[]{}, new byte[] {}) + response.code();
                Logger.INSTANCE.log();
            }
        } catch (Exception e) {
            String message = StringDecoder.decode( new byte[]{}, new byte[] {}) + e.getMessage();
            Logger.INSTANCE.log();
            throw sneakyThrow(e);
        }
    }

    // 受检异常不经包装直接抛给调用方
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
