/*
 * Offers one shared instance for log calls; log rejects a null message through the Kotlin
 * null-check intrinsic, and clear takes no action.
 */
package app.handler;

import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

/**
 * 调试日志记录器（空实现）
 */
public final class DebugLogger {
    public static final DebugLogger instance = new DebugLogger();
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void clear() {
    }
}
