/*
 * Binds a push registration id to this client by posting an encrypted JSON record to the push
 * host's api/binddevice endpoint. The shorter constructors fill in the channel id as appId,
 * platform android and the provider, umeng by default or jpush when asked. Because
 * getContentEncoding is non-empty, BaseRequest gzips the built body and adds compression headers.
 */
package belrovan.request;

import android.content.Context;

import ctt.stos.push.core.PushConfig;
import ctt.stos.push.core.PushConfigInfo;
import ctt.stos.push.core.PushIdHelper;
import ctt.stos.push.core.PushUtils;

import push.ext.ExtInfo;
import sdk.response.CrashInfo;
import sdk.response.CrashInfoFactory;
import sdk.response.ErrorListener;

import sdk.core.api.SdkFacade;
import priberen.galnonix.device.CryptoUtil;
import priberen.galnonix.device.DigestUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BindDeviceRequest extends TimedRequest
{
    public String registrationId;
    public int appId;
    public String provider;
    public String clientId;
    public String platform;

	public BindDeviceRequest(Context context, String clientId, String registrationId,
			int appId, String provider, String platform, String url,
			CrashInfoFactory<CrashInfo> listener, ErrorListener errorListener)
	{
		super(context, 1, url, listener, errorListener);  
		this.registrationId = null;
		this.appId = 0;
		this.provider = null;
		this.clientId = null;
		this.platform = null;
		this.registrationId = registrationId;
		this.appId = appId;
		this.clientId = clientId;
		this.provider = provider;
		this.platform = platform;
		// The registration id and provider are also copied into the extras under status keys,
		// separate from the body.
		getExtras().putString("status_key_conn", this.registrationId);
		getExtras().putString("status_key_sp", this.provider);
	}

	public BindDeviceRequest(Context context, String clientId, String registrationId, CrashInfoFactory<CrashInfo> factory, ErrorListener errorListener)
	{
		this(context, clientId, registrationId, PushIdHelper.getChannelId(), "umeng", "android", (new StringBuilder()).append(PushUtils.getPushHost()).append("api/binddevice").toString(), factory, errorListener);
	}

	public BindDeviceRequest(Context context, String clientId, String registrationId, CrashInfoFactory<CrashInfo> factory, ErrorListener errorListener,
                     boolean isJpush)
	{
		this(context, clientId, registrationId, PushIdHelper.getChannelId(), getChannel(isJpush), "android", (new StringBuilder()).append(PushUtils.getPushHost()).append("api/binddevice").toString(), factory, errorListener);
	}

	public static String getChannel(boolean isJpush)
	{
		return !isJpush ? "umeng" : "jpush";
	}

	@Override
	public String getContentEncoding()
	{
		return "gzip";
	}

	// The JSON body is encrypted, base64-encoded and then URL-encoded.
	@Override
	public byte[] buildBody()
	{
		JSONObject json = new JSONObject();
		PushConfigInfo platformInfo = PushConfig.getConfigInfo();
		try
		{
			json.put("registrationId", registrationId);
			json.put("appId", String.valueOf(appId));
			json.put("sp", provider);
			json.put("platform", platform);
			// putOpt leaves clientId out of the JSON when it is null; the timestamp comes from
			// TimedRequest and stays the same if the body is built again.
			json.putOpt("clientId", clientId);
			json.put("timestamp", getTimestamp());
			json.put("ext", ExtInfo.build(SdkFacade.getContext(), String.valueOf(platformInfo.getPlatform())));
		} catch (JSONException e) {}
		String encrypted = CryptoUtil.base64Encode(CryptoUtil.desEncrypt(json.toString(), DigestUtils.getEmptyString()));
		// If URL encoding throws, this stays empty and the body becomes empty bytes rather than
		// null.
		String urlEncoded = "";
        try {
            urlEncoded = URLEncoder.encode(encrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] body = null;
		try {
			body = urlEncoded.getBytes(getCharset());
		} catch (Exception e) {
			//UnsupportedEncodingException
		}
		// The {} fallback applies only when the charset conversion threw; it still goes through
		// the gzip step in getBodyBytes like any other body.
		if (body == null) {
			return "{}".getBytes();
		}

		return body;
	}
}
