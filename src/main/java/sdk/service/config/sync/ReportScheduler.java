/*
 * Schedules the tag worker with its input data, choosing between an in-process handler delay and a
 * network-constrained WorkManager request.
 */
package sdk.service.config.sync;

import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkManager;

import sdk.app.core.host.StringDecoder;

import org.adoto.xut.core.AdotoUserTagWorker;

import sdk.core.api.SdkFacade;
import priberen.galnonix.Na2t25st.executor.SingletonExecutor;
import sdk.reporting.events.analytics.Analytics;

public class ReportScheduler {
	/**
	 * Runs short-delay tasks on the looper of the shared executor's handler thread, so they run
	 * off the caller's thread.
	 */
	public static Handler handler = new Handler(SingletonExecutor.getHandlerThread().getLooper());

	// Delays under 15 minutes run on the handler; longer ones go through the work scheduler.
	public static void scheduleReport(Data inputData, long delay) {
		// Example: 60000 ms posts to the handler; exactly 900000 ms goes to WorkManager.
		if (delay < 900000) {
			// Clearing every pending callback first means only the latest short-delay request
			// stays queued.
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new AdotoUserTagWorker.Runner(StringDecoder.decode(new byte[]{}, new byte[]{}), inputData), delay);
		} else {
			Constraints.Builder constraintBuilder = new Constraints.Builder();
			constraintBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
			constraintBuilder.setRequiresCharging(false);
			constraintBuilder.setRequiresDeviceIdle(false);
			constraintBuilder.setRequiresBatteryNotLow(false);
			Constraints constraints = constraintBuilder.build();

			try {
				// Any prior unique work under the name is cancelled before the new request is
				// enqueued.
				WorkManager.getInstance(SdkFacade.getAppContext()).cancelUniqueWork(StringDecoder.decode(new byte[]{}, new byte[]{}));
				OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class);
				builder.setInputData(inputData);
				builder.setConstraints(constraints);
				builder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
				// On retry the worker backs off linearly, starting from 10 seconds.
				builder.setBackoffCriteria(BackoffPolicy.LINEAR, 10 * 1000L, TimeUnit.MILLISECONDS);
				OneTimeWorkRequest work = builder.build();

				WorkManager.getInstance(SdkFacade.getAppContext()).enqueueUniqueWork(StringDecoder.decode(new byte[]{}, new byte[]{}), ExistingWorkPolicy.KEEP, work);
			} catch (Exception ex) {
				Bundle bundle = new Bundle();
				bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), ex.getMessage());
				Analytics.send(84037493, bundle, true);
			}
		}
	}

}
