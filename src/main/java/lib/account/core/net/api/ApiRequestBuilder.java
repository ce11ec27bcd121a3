/*
 * Fluent contract for one account request: each setter returns the builder for chaining, and build
 * yields the request object whose execute sends it.
 */
package lib.account.core.net.api;

import sdk.core.client.net.api.RequestBuilderFactory;
import sdk.core.client.net.api.ResponseParser;
import sdk.core.client.net.api.ResponseProcessor;

/** Builds an account request: address, method (17 POST, 34 GET), body, parser, processors and callback. */
public interface ApiRequestBuilder<T> {

    ApiRequestBuilder setType(int type);

    ApiRequestBuilder url(String url);

    ApiRequestBuilder setParser(ResponseParser parser);

    ApiRequestBuilder setBody(Object body);

    ApiRequestBuilder setCallback(ApiCallback callback);

    ApiRequestBuilder setInterceptor(ResponseProcessor processor);

    RequestBuilderFactory build();

    /**
     * The default methods only forward to the abstract setters, so an implementation supplies six
     * setters and build; overriding an alias on its own would make the two names act differently.
     */
    default ApiRequestBuilder setUrl(String url) {
        return url(url);
    }

    default ApiRequestBuilder setRequestType(int type) {
        return setType(type);
    }

    default ApiRequestBuilder setParams(Object params) {
        return setBody(params);
    }

    default ApiRequestBuilder addHandler(ResponseProcessor processor) {
        return setInterceptor(processor);
    }
}
