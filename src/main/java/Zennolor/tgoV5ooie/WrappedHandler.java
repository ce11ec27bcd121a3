package Zennolor.tgoV5ooie;

public interface WrappedHandler extends Thread.UncaughtExceptionHandler {
}
