package app.bootstrap.core.pay.callback;

import com.app.core.pay.wechat.WXPayCallback;
import com.app.core.pay.wechat.WXPayHelper;

/**
 * Where WeChat's pay result screen finds the payment's callback: the one the pay helper keeps for the payment it
 * started.
 */
public final class PayManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns null when the pay helper holds no callback. Otherwise it wraps that callback:
         * success passes an empty string, and failure drops errorCode because
         * WXPayCallback.onFailure takes no argument.
         */
        public final PayCallback getCallback() {
            final WXPayCallback callback = WXPayHelper.instance.getCallback();
            if (callback == null) {
                return null;
            }
            return new PayCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess("");
                }

                @Override
                public void onFailure(String errorCode) {
                    callback.onFailure();
                }
            };
        }
    }
}
