package Zennolor.tgoV5ooie;

import android.os.Looper;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import crash.check.Checker;
import belvera.report.ReportData;
import sdk.app.core.host.StringDecoder;

public class ReportingExceptionHandler implements WrappedHandler, Thread.UncaughtExceptionHandler {

    public final Checker reportPolicy;
    public final Thread.UncaughtExceptionHandler delegate;

    public ReportingExceptionHandler(Thread.UncaughtExceptionHandler delegate,
                                     Checker reportPolicy) {
        this.delegate = delegate;
        this.reportPolicy = reportPolicy;
    }

    @Override
    public void uncaughtException(Thread thread, final Throwable throwable) {
        ReportData crashReport = buildReport(thread, throwable, Looper.getMainLooper().getThread() == thread);
        if (reportPolicy.containsKnownPackage(crashReport)) {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + throwable, throwable);
            crashreport.storage.CrashHandler.recordCrash(throwable);
            System.exit(0);
            return;
        }
        Log.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + throwable);
        delegate.uncaughtException(thread, throwable);
    }

    public static ReportData buildReport(Thread thread, Throwable throwable, boolean isMainThread) {

        final Class<?> exceptionClass = throwable.getClass();
        final String className = exceptionClass != null ? exceptionClass.getName() : null;
        final String message = throwable.getMessage();
        final StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        final String stackTrace = sw.toString();
        final String threadName = thread.getName();

        final List<String> causeMsg = new ArrayList<String>();
        final List<String> causeClazz = new ArrayList<String>();

        Throwable t = throwable;
        final int maxDepth = 10;
        int depth = 0;
        while (t != null && depth <= maxDepth) {
            depth++;
            final String tMsg = t.getMessage();
            causeMsg.add(tMsg);

            final Class<? extends Throwable> tExClazz = t.getClass();
            if (tExClazz != null) {
                final String tClassName = tExClazz.getName();
                if (tClassName != null) {
                    causeClazz.add(tClassName);
                }
            }
            t = t.getCause();
        }

        return new CrashReport(nullToEmpty(message),
                nullToEmpty(className),
                nullToEmpty(stackTrace),
                nullToEmpty(threadName),
                isMainThread,
                causeMsg,
                causeClazz);
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    public static class CrashReport implements ReportData {
        public final String message;
        public final String className;
        public final String stackTrace;
        public final String threadName;
        public final boolean isMainThread;
        public final List<String> causeMessages;
        public final List<String> causeClassNames;

        public CrashReport(String message,
                           String className,
                           String stackTrace,
                           String threadName,
                           boolean isMainThread,
                           List<String> causeMessages,
                           List<String> causeClassNames) {
            this.message = message;
            this.className = className;
            this.stackTrace = stackTrace;
            this.threadName = threadName;
            this.isMainThread = isMainThread;
            this.causeMessages = causeMessages;
            this.causeClassNames = causeClassNames;
        }

        @Override
        public List<String> getPackageNames() {
            return causeClassNames;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{})
                    + message + "'"
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + className + "'"
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + stackTrace + "'"
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + threadName + "'"
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + isMainThread + StringDecoder.decode(new byte[]{}, new byte[]{}) + causeMessages
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + causeClassNames + "}";
        }
    }
}
