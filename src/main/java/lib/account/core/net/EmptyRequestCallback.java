/*
 * An ApiCallback that ignores every event, for callers that start a request but need none of its
 * start, result, failure or finish.
 */
package lib.account.core.net;

import lib.account.core.net.api.ApiCallback;

public class EmptyRequestCallback<T> implements ApiCallback<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
    }
}
