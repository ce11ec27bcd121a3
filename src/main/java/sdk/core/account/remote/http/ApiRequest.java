/*
 * Posts a JSON object to the account host plus a path, and turns the JSON reply into a result. The
 * caller's fill function writes the parameters into a fresh object, and the map function converts
 * the parsed reply.
 */
package sdk.core.account.remote.http;

import app.account.sdk.net.http.ApiException;
import app.events.EventRecords;

import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** A blocking JSON request to the account service: the filled object is posted to the path, the answer mapped. */
public final class ApiRequest {
    /**
     * One shared OkHttp client with default settings serves every request.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public static <T> T request(String path, Function1<? super JSONObject, ?> fill, Function1<Object, ? extends T> map) throws ApiException {
        JSONObject params = new JSONObject();
        // fill works on params in place; whatever it returns is ignored.
        fill.invoke(params);
        Request request = new Request.Builder().url(EventRecords.host() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())).build();
        // The call blocks the calling thread; try-with-resources closes the response after map has
        // run.
        try (Response response = client.newCall(request).execute()) {
            return map.invoke(new JSONObject(response.body().string()));
        } catch (JSONException e) {
            throw new ApiException(-4115, e.getMessage());
        } catch (Exception e) {
            throw new ApiException(-4113, e.getMessage());
        }
    }
}
