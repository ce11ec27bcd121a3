package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import sdk.service.config.sync.ConfigFetchTask;

/**
 * Runs a scheduled configuration fetch: as WorkManager work when it is due later, retried while it fails, or as a
 * {@link Runner} posted on a handler when it is due soon.
 */
public class AdotoUserTagWorker extends Worker {
    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Only an explicit TRUE counts as success; false or null makes WorkManager retry later.
        return Boolean.TRUE.equals(new ConfigFetchTask(getInputData()).sendReport()) ? Result.success() : Result.retry();
    }

    public static class Runner implements Runnable {
        public final Data data;

        /**
         * The name is not kept, and run ignores the fetch result, so this path does not retry.
         */
        public Runner(String name, Data data) {
            this.data = data;
        }

        @Override
        public void run() {
            new ConfigFetchTask(data).sendReport();
        }
    }
}
