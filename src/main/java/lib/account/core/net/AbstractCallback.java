package lib.account.core.net;

import lib.account.core.net.api.ApiRequestBuilder;
import sdk.core.client.net.api.RequestBuilderFactory;

/** The account request engine's base: a builder for the request body type T, and the send. */
public abstract class AbstractCallback<T> implements RequestBuilderFactory {

    @Override
    public abstract ApiRequestBuilder<T> newRequestBuilder();

    @Override
    public abstract void execute();
}
