package Zennolor.tgoV5ooie;

public class DelegatingHandler implements WrappedHandler, Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler delegate;

    public DelegatingHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        errortrack.hooks.tracker.ExceptionTracker.onException(e);
        delegate.uncaughtException(t, e);
    }
}
