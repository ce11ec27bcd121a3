package sdk.core.client.net.api;

import lib.account.core.net.ApiException;

/** Turns a response body into the request's result, or refuses it with an {@link ApiException}. */
public interface ResponseParser<T> {

    T parse(boolean isCache, String body) throws ApiException;
}
