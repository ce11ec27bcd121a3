/*
 * Background job that fetches remote configuration and logs each attempt as analytics events. call
 * runs sendReport, which needs a network connection, builds a request from the ConfigStore's
 * current provider and executes it through HttpClient. When the returned status code differs from
 * the stored one, it persists the result, forwards the values to analytics and ConfigDispatcher,
 * and broadcasts an intent to the app's own package. The returned Boolean is false only when
 * offline or when the HTTP result code is nonzero.
 */
package sdk.service.config.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.Callable;

import androidx.work.Data;

import sdk.app.core.host.StringDecoder;

import sdk.core.api.SdkFacade;
import sdk.core.base.net.NetworkUtils;
import app.http.HttpClient;
import app.http.Result;
import sdk.service.config.ConfigDispatcher;
import sdk.service.config.ConfigProvider;
import sdk.service.config.RemoteConfig;
import sdk.service.remote.config.ConfigParser;
import sdk.service.remote.config.ConfigRequest;
import sdk.service.remote.config.ConfigResult;
import sdk.reporting.events.analytics.Analytics;
import sdk.storage.prefs.PrefsUtils;

public class ConfigFetchTask implements Callable {
	/**
	 * Optional input whose long and string fields are copied into the start event; may be null.
	 */
	public Data payload;

	public ConfigFetchTask(Data payload) {
		this.payload = payload;
	}

	public Boolean sendReport() {
		Context context = SdkFacade.getAppContext();
		// Without connectivity it returns false before logging anything.
		if (!NetworkUtils.isNetworkConnected(context)) {
			return false;
		}

		boolean success = true;
		Bundle extras = new Bundle();
		extras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

		if (payload != null) {
			extras.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
			extras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
		Analytics.Events.log(extras);
		ConfigStore store = ConfigStore.getStore();
		ConfigProvider config = store.getConfig();
		ConfigRequest request = new ConfigRequest(context, config);

		HttpClient client = new HttpClient(context, request, new ConfigParser(context));
		Result result = client.execute();
		Bundle resultExtras = new Bundle();
		// Any nonzero code counts as failure; a zero code returns true even when the report is
		// null or has no values.
		if (result.code != 0) {
			success = false;
		} else {
			ConfigResult report = (ConfigResult) result.body;
			if (report != null && report.values != null && !report.values.isEmpty()) {
				resultExtras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), report.errorMessage);
				int existingCode = PrefsUtils.getInt(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
				// Example: a statusCode of 3 against a stored 0 takes the update path; equal codes
				// only log a no-change marker.
				if (report.statusCode != existingCode) {
					resultExtras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					Analytics.sendMap(report.values);
					notifyResult(context, report);
					ConfigDispatcher.INSTANCE.onConfig(report.values);
					Intent intent = new Intent(RemoteConfig.configKey);
					// Setting the package limits the broadcast to receivers in this app.
					intent.setPackage(context.getPackageName());
					context.sendBroadcast(intent);
				} else {
					resultExtras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			} else if (report != null) {
				resultExtras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), report.errorMessage);
			}
		}
		resultExtras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		resultExtras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), result.code + "");
		Analytics.Events.log(resultExtras);
		return success;
	}

	@Override
	public Object call() throws Exception {
		Boolean success = sendReport();
		return success;
	}

	/**
	 * Writes the report's name (when non-null) and statusCode into one preference bundle, clears
	 * another key, then stores every value entry as a string in a second bundle.
	 */
	public final void notifyResult(Context context, ConfigResult report) {
		Bundle bundle = new Bundle();
		if (report.name != null) {
			bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), report.name);
		}
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), report.statusCode);
		PrefsUtils.putBundle(context, StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
		PrefsUtils.clearKey(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
		bundle = new Bundle();
		for (Map.Entry<String, String> entry : report.values.entrySet()) {
			bundle.putString(entry.getKey(), entry.getValue());
		}
		PrefsUtils.putBundle(context, StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
	}

}
