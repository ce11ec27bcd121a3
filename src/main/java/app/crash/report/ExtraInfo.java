package app.crash.report;

/**
 * Extra report text that the host hands in with its {@link CrashLogHandler.ReportInfo}, when that also
 * implements this interface: a user line and logs. There is none without it.
 */
public interface ExtraInfo {

    String getUserInfo();

    String getLogs();

    static String getUserInfo(CrashLogHandler.ReportInfo info) {
        // Null when info doesn't implement ExtraInfo, and also when info is null, since instanceof
        // is false for null.
        return info instanceof ExtraInfo ? ((ExtraInfo) info).getUserInfo() : null;
    }

    static String getLogs(CrashLogHandler.ReportInfo info) {
        return info instanceof ExtraInfo ? ((ExtraInfo) info).getLogs() : null;
    }
}
