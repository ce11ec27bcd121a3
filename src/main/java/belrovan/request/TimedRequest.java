/*
 * Base for requests whose result handler is the request itself: onResult forwards to the stored
 * listener when one is set, and getHeaders adds nothing beyond the common headers.
 */
package belrovan.request;

import android.content.Context;
import android.os.Bundle;

import sdk.response.CrashInfo;
import sdk.response.CrashInfoFactory;
import sdk.response.ErrorListener;

import java.util.Map;

public abstract class TimedRequest extends BaseRequest<CrashInfo> implements CrashInfoFactory<CrashInfo>
{
	public long timestamp;

	public TimedRequest(Context context, int method, String url, CrashInfoFactory<CrashInfo> listener, ErrorListener errorListener)
	{
		super(context, method, url, listener, errorListener);
		// -1 marks the timestamp as not yet taken; any negative value would make the next read
		// take a new one.
		timestamp = -1L;
	}

	@Override
	public Map<String, String> getHeaders()
	{
		return null;
	}

	// Fixed on first use so repeated reads give the same value.
	public long getTimestamp()
	{
		if (timestamp < 0L) {
            timestamp = System.currentTimeMillis();
        }
        return timestamp;
	}

	@Override
	public void onResult(CrashInfo otherInfo, Bundle bundle)
	{
		CrashInfoFactory<CrashInfo> listener = this.listener;
		if (listener != null) {
            listener.onResult(otherInfo, bundle);
        }
	}
}
