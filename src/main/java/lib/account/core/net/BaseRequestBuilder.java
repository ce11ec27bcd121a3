/*
 * Holds the settings of one request: URL, request type, body, parser, response processors and the
 * caller's callback. A subclass's ApiRequestBuilder methods fill them in, and HttpRequest and its
 * callbacks read them; build returns the factory passed in here.
 */
package lib.account.core.net;

import lib.account.core.net.api.ApiCallback;
import lib.account.core.net.api.ApiRequestBuilder;
import sdk.core.client.net.api.RequestBuilderFactory;
import sdk.core.client.net.api.ResponseParser;
import sdk.core.client.net.api.ResponseProcessor;

import java.util.List;

public abstract class BaseRequestBuilder<T> implements ApiRequestBuilder<T> {
    public ApiCallback callback;
    public T body;
    public ResponseParser parser;
    public List<ResponseProcessor> processors;
    public RequestBuilderFactory request;
    public int requestType;
    public String url;

    public BaseRequestBuilder(RequestBuilderFactory request) {
        this.request = request;
    }
}
