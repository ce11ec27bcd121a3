/*
 * Delivers a received body to the request's callback after HttpCallback posts it to the main
 * looper. It passes the stored text as is when no parser is set, otherwise the parser's result,
 * which is computed on this thread. An ApiException becomes onFailure with its code and message,
 * and onFinish follows either way.
 */
package lib.account.core.net;

public class SuccessNotifier implements Runnable {
    public final HttpCallback callback;

    public SuccessNotifier(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.callback.request.builder.callback != null) {
            try {
                if (this.callback.request.builder.parser == null) {
                    this.callback.request.builder.callback.onSuccess(this.callback.response);
                } else {
                    this.callback.request.builder.callback.onSuccess(this.callback.request.builder.parser.parse(false, this.callback.response));
                }
            } catch (ApiException e) {
                this.callback.request.builder.callback.onFailure(e.getErrorCode(), e.getMessage());
            }
            this.callback.request.builder.callback.onFinish();
        }
    }
}
