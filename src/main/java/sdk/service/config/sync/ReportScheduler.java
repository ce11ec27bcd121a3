package sdk.service.config.sync;

import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import jobs.work.DebugChecker;
import jobs.work.DownloadItem;
import jobs.work.RetryPolicy;
import jobs.work.UniqueWorkPolicy;
import jobs.work.WorkConstraints;
import jobs.work.WorkData;
import jobs.work.WorkManagerProvider;

import sdk.app.core.host.StringDecoder;

import org.adoto.xut.core.AdotoUserTagWorker;

import sdk.core.api.SdkFacade;
import priberen.galnonix.Na2t25st.executor.SingletonExecutor;
import sdk.reporting.events.analytics.Analytics;

public class ReportScheduler {
	public static Handler handler = new Handler(SingletonExecutor.getHandlerThread().getLooper());

	// Delays under 15 minutes run on the handler; longer ones go through the work scheduler.
	public static void scheduleReport(WorkData inputData, long delay) {
		if (delay < 900000) {
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new AdotoUserTagWorker.Runner(StringDecoder.decode(new byte[]{}, new byte[]{}), inputData), delay);
		} else {
			WorkConstraints.Builder constraintBuilder = new WorkConstraints.Builder();
			constraintBuilder.setNetworkType(DebugChecker.CONNECTED);
			constraintBuilder.setRequiresCharging(false);
			constraintBuilder.setRequiresIdle(false);
			constraintBuilder.setRequiresBatteryNotLow(false);
			WorkConstraints constraints = constraintBuilder.build();

			try {
				WorkManagerProvider.getInstance(SdkFacade.getAppContext()).cancelUniqueWork(StringDecoder.decode(new byte[]{}, new byte[]{}));
				DownloadItem.Builder builder = new DownloadItem.Builder(AdotoUserTagWorker.class);
				builder.setInputData(inputData);
				builder.setConstraints(constraints);
				builder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
				builder.setBackoffCriteria(RetryPolicy.LINEAR, 10 * 1000L, TimeUnit.MILLISECONDS);
				DownloadItem work = builder.build();

				WorkManagerProvider.getInstance(SdkFacade.getAppContext()).enqueueUniqueWork(StringDecoder.decode(new byte[]{}, new byte[]{}), UniqueWorkPolicy.KEEP, work);
			} catch (Exception ex) {
				Bundle bundle = new Bundle();
				bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), ex.getMessage());
				Analytics.send(84037493, bundle, true);
			}
		}
	}

}
