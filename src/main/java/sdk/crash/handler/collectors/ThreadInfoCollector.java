package sdk.crash.handler.collectors;

import app.crash.report.CrashHandler;
import reporting.bundle.CrashInfo;

/**
 * Adds the crashed thread (id, name, priority, group) to a report, when the report knows it.
 */
public class ThreadInfoCollector extends CrashHandler {

    @Override
    public void handleCrash(CrashInfo report, Thread thread, Throwable throwable) {
        if (thread == null) {
            return;
        }
        // A thread that has ended has no group, so groupName is left out.
        ThreadGroup group = thread.getThreadGroup();
        // Example: "id=2\nname=main\npriority=5\ngroupName=main".
        report.getPropertyWriter().putValue("THREAD_DETAILS", "id=" + thread.getId() + "\nname=" + thread.getName()
                + "\npriority=" + thread.getPriority() + (group == null ? "" : "\ngroupName=" + group.getName()));
    }
}
