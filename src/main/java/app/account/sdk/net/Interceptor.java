package app.account.sdk.net;

import okhttp3.Request;
import okhttp3.Response;
import sdk.core.client.net.api.ResponseProcessor;

/** A processor that signs the request going out (null leaves it as it is) and reads the answer's body. */
public abstract class Interceptor implements ResponseProcessor {

    public abstract String parseResponse(String body);

    public abstract Request signRequest(Request request);

    @Override
    public Object process(Request request) {
        return signRequest(request);
    }

    @Override
    public void processResult(Response response) throws Exception {
        if (response != null && response.body() != null) {
            // peekBody reads a copy, so the response body stays readable for later consumers.
            // Long.MAX_VALUE sets no size limit.
            parseResponse(response.peekBody(Long.MAX_VALUE).string());
        }
    }
}
