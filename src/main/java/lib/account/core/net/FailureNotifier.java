/*
 * Delivers a network failure to the request's callback on the thread that runs it. HttpCallback
 * posts it to the main looper when OkHttp reports the failure elsewhere. It reports -4113 with the
 * exception message, then calls onFinish.
 */
package lib.account.core.net;

import java.io.IOException;

public class FailureNotifier implements Runnable {
    public final HttpCallback callback;
    public final IOException exception;

    public FailureNotifier(HttpCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (this.callback.request.builder.callback != null) {
            this.callback.request.builder.callback.onFailure(-4113, this.exception.getMessage());
            this.callback.request.builder.callback.onFinish();
        }
    }
}
