package app.util;

import java.util.concurrent.Callable;

import bolts.Task;

/** Runs the toast helper's work on the main thread, where toasts are shown. */
public final class TaskRunner {

    public static <T> Task<T> run(Callable<T> callable) {
        // Posted to the main thread, so long work here freezes the UI.
        return Task.call(callable, Task.UI_THREAD_EXECUTOR);
    }
}
