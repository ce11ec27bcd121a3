/*
 * Lazily creates one process-wide instance that owns a bounded thread pool for background tasks
 * and a HandlerThread that is already started. Submitted tasks go to the pool. A task the pool
 * rejects is not run, and the caller gets null instead of a Future. getHandlerThread creates the
 * instance on first use, so the thread it returns is always running.
 */
package priberen.galnonix.Na2t25st.executor;

import android.os.HandlerThread;
import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sdk.app.core.host.StringDecoder;

public final class SingletonExecutor {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes only a
     * fully constructed instance.
     */
    public static volatile SingletonExecutor instance;
    public BlockingQueue<Runnable> workQueue = null;
    public ThreadPoolExecutor executor = null;

    public HandlerThread handlerThread;

    public SingletonExecutor() {
        // The pool grows to 5 threads, then queues up to 8 tasks, then adds threads up to 16. With
        // 16 busy threads and 8 queued tasks, submit is rejected. Idle threads above the core 5
        // exit after 30 seconds.
        workQueue   = new LinkedBlockingQueue<>(8);
        executor = new ThreadPoolExecutor(
                5,
                16,
                30L,
                TimeUnit.SECONDS,
                workQueue,
                new NamedThreadFactory(StringDecoder.decode(new byte[]{}, new byte[]{}), Process.THREAD_PRIORITY_BACKGROUND));
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
    }

    public static SingletonExecutor getInstance() {
        if (instance == null) {
            synchronized (SingletonExecutor.class) {
                if (instance == null) {
                    instance = new SingletonExecutor();
                }
            }
        }
        return instance;
    }

    public Future<?> submit(Runnable task) {
        try {
            // A null return means the task was dropped, so callers must check for null before
            // using the Future.
            return executor.submit(task);
        } catch (RejectedExecutionException e) {
            // pool and queue are full: the task is dropped
        }
        return null;
    }

    public static HandlerThread getHandlerThread() {
        return getInstance().handlerThread;
    }
}
