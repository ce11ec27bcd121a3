package Zennolor.tgoV5ooie;

import Zennolor.N2t2tttee.CrashConfig;
import crash.check.Checker;

public class HandlerWrappers {

    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler original,
                                                       CrashConfig config) {
        if (original instanceof WrappedHandler) {
            return original;
        }
        Thread.UncaughtExceptionHandler delegating = wrapDelegating(original);
        return config.isCrashReportingEnabled()
                ? wrapReporting(delegating,
                config.getChecker()
        )
                : delegating;
    }

    public static Thread.UncaughtExceptionHandler wrapDelegating(Thread.UncaughtExceptionHandler original) {
        return original instanceof DelegatingHandler
                ? original
                : new DelegatingHandler(original);
    }

    public static Thread.UncaughtExceptionHandler wrapReporting(Thread.UncaughtExceptionHandler original,
                                                                 Checker reportPolicy) {
        return original instanceof ReportingExceptionHandler
                ? original
                : new ReportingExceptionHandler(original, reportPolicy);
    }
}
