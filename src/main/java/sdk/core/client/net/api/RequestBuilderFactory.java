package sdk.core.client.net.api;

import lib.account.core.net.api.ApiRequestBuilder;

/** A request engine: hands out the builder of its request and sends what was built. */
public interface RequestBuilderFactory {

    ApiRequestBuilder newRequestBuilder();

    void execute();

    /**
     * Only forwards, so implementations override newRequestBuilder instead.
     */
    default ApiRequestBuilder newRequest() {
        return newRequestBuilder();
    }
}
