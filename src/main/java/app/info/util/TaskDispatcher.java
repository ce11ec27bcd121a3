/*
 * Queues an analytics event for background sending on the shared TaskExecutor, skips it when the
 * executor's backlog is large, and on the worker thread routes it to either the reserved-event
 * call or the regular-event call.
 */
package app.info.util;

import analytics.config.GlobalAnalyticsParams;
import analytics.core.Analytics;
import analytics.core.TaskExecutor;
import android.os.Bundle;
import sdk.app.core.host.StringDecoder;

public class TaskDispatcher {
    /**
     * Parameters are final so the anonymous Runnable can capture them; the send calls take them in
     * a different order, with appVersion before expiryTime.
     */
    public static void dispatchTask(final String name, final int type, final int importance, final String eventClass, final String scrName, final Bundle extras, final long expiryTime, final boolean encrypt, final boolean isautoCapture, final int appVersion) {
        // drop the task when the executor queue is nearly full
        int queueSize=  TaskExecutor.executor.getQueue().size();
        // Events are accepted only while fewer than 1023 tasks are waiting: with 1022 queued the
        // task is added, and with 1023 it is dropped silently, with no return value to tell the
        // caller.
        if(queueSize < 1023) {
            TaskExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The shouldLog filter runs on the executor thread rather than the caller's,
                    // so its result reflects the state at execution time.
                    if (!GlobalAnalyticsParams.shouldLog(type, extras))
                        return;
                    // Two specific event names take the reserved path; every other name, including
                    // null, goes to sendEvent with the same arguments.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) ||
                            StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                        Analytics.getInstance().sendReservedEvent(name, type, extras, importance, appVersion, expiryTime, encrypt, isautoCapture, eventClass, scrName);
                    } else {
                        Analytics.getInstance().sendEvent(name, type, extras, importance, appVersion, expiryTime, encrypt, isautoCapture, eventClass, scrName);
                    }
                }
            });
        }
    }
}
