/*
 * Schedules Runnables on the main thread through one Handler bound to the main Looper, either as
 * soon as possible or after a delay in milliseconds.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

/**
 * 主线程任务调度器，用于将特定任务切换到主线程执行
 * 支持立即执行和延迟执行两种调度方式。
 */
public final class MainThreadRunner {
    public static final MainThreadRunner instance = new MainThreadRunner();
    /**
     * INSTANCE refers to the same object as instance, so both names reach one runner.
     */
    public static final MainThreadRunner INSTANCE = instance;
    /**
     * Bound to getMainLooper when the class loads, so callers on any thread can post to it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程上执行给定任务
     *
     * @param runnable 要执行的任务，不能为空
     */
    public final void post(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}));
        mainHandler.post(runnable);
    }

    /**
     * 在主线程上延迟执行给定任务
     *
     * @param runnable    要执行的任务，不能为空
     * @param delayMillis 延迟时间（毫秒）
     */
    public final void postDelayed(Runnable runnable, long delayMillis) {
        Intrinsics.checkNotNullParameter(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}));
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
