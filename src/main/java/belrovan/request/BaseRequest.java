/*
 * Holds the common state of an HTTP request (URL, result and error listeners, priority, extras)
 * and turns a subclass's body and headers into what is sent. Subclasses supply buildBody,
 * getHeaders and getContentEncoding; a non-empty encoding makes getCommonHeaders add the
 * compression headers and getBodyBytes compress the body, while isRawBody reports the same
 * condition to the sender.
 */
package belrovan.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import okhttp3.Headers;
import sdk.codec.Compression;
import sdk.response.CrashInfoFactory;
import sdk.response.ErrorListener;
import push.util.SdkVersion;
import push.util.UserAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BaseRequest<T> 
{
    public String url;
    public CrashInfoFactory<T> listener;
    public int priority;
    public boolean compressEnabled;
    public ErrorListener errorListener;
    public Bundle extras;

	/**
	 * Fields are reset to defaults and then set through the setters, so a subclass override of a
	 * setter also runs during construction, before the subclass's own fields are assigned.
	 */
	public BaseRequest(Context context, int method, String url, 
			CrashInfoFactory<T> listener, ErrorListener errorListener)
	{
		this.url = null;
		this.listener = null;
		this.priority = -1;
		this.compressEnabled = true;
		this.errorListener = null;
		this.extras = new Bundle();
		setUrl(url);
		context.getApplicationContext();
		setListener(listener);
		setErrorListener(errorListener);
		setPriority(-1);
	}

	public abstract Map<String, String> getHeaders();

	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	// Empty header names are skipped.
	public Headers buildHeaderSet()
	{
		Map headers = getCommonHeaders();
        if (headers != null && headers.size() > 0) {
            Set names = headers.keySet();
            if (names != null && names.size() > 0) {
                Headers.Builder builder = new Headers.Builder();
                for (Iterator iterator = names.iterator(); iterator.hasNext(); ) {
                    String name = (String) iterator.next();
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    builder.add(name, (String) headers.get(name));
                }

                return builder.build();
            }
        }

        return null;
	}

	public Map<String, String> getCommonHeaders()
	{
		HashMap headers = new HashMap();
		headers.put("User-Agent", UserAgent.get());
		headers.put("X-version", SdkVersion.get());
		// Content-Encoding is always sent as gzip, whatever non-empty value getContentEncoding
		// returns.
		if (!TextUtils.isEmpty(getContentEncoding()))
		{
			headers.put("Accept-Encoding", Compression.acceptEncoding());
			headers.put("Content-Encoding", "gzip");
		}
		// Subclass headers go in last, so a name they reuse, such as User-Agent, overrides the
		// common value.
		if (getHeaders() != null) {
            headers.putAll(getHeaders());
        }
		return headers;
	}

	public String getCharset()
	{
		return "UTF-8";
	}

	public byte[] getBodyBytes()
	{
		// Must stay in step with isRawBody: the codec is picked by the encoding name and applied
		// to a newly built body on each call.
		if (compressEnabled && !TextUtils.isEmpty(getContentEncoding())) {
            return Compression.forEncoding(getContentEncoding()).compress(buildBody());
        }
        return buildBody();
	}

	// A compressed body is binary and goes out as it is
	public boolean isRawBody()
	{
		return compressEnabled && !TextUtils.isEmpty(getContentEncoding());
	}

	public void setListener(CrashInfoFactory<T> factory)
	{
		listener = factory;
	}

    public CrashInfoFactory<T> getListener() {
        return listener;
    }

	public void setErrorListener(ErrorListener errorListener)
	{
		this.errorListener = errorListener;
	}

    public boolean shouldCompress() {
        return compressEnabled;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPriority() {
        return priority;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public Bundle getExtras() {
        return extras;
    }
    public abstract byte[] buildBody();

	public abstract String getContentEncoding();
}
