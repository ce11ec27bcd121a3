package sdk.core.client.net.api;

import okhttp3.Request;
import okhttp3.Response;

/** Works on a request before it goes out (a replacement, or null to keep it) and sees its response (null offline). */
public interface ResponseProcessor {

    Object process(Request request) throws Exception;

    void processResult(Response response) throws Exception;
}
