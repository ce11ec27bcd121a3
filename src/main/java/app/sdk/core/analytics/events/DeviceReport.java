/*
 * A mutable event whose public fields are set directly or through chainable setters, then
 * flattened by toBundle into a Bundle for BaseEvent.create. Only fields that carry a value reach
 * the Bundle: strings must be non-null and non-empty, and boxed numbers must be non-null. Each key
 * comes from a StringDecoder.decode call made while toBundle runs, so keys are produced afresh on
 * every call. The logger identifies the event by the fixed code 67244405.
 */
package app.sdk.core.analytics.events;

import android.os.Bundle;

import com.google.common.base.Strings;

import sdk.app.core.host.StringDecoder;

public class DeviceReport extends BaseEvent
{
    public String userId;
    public String deviceId;
    public String sessionId;
    public String tag;
    /**
     * Integer and Long fields are boxed so that null means "not set"; a value of zero is still
     * written to the Bundle.
     */
    public Integer retryCount;
    public Integer level;
    public String channel;
    public Integer errorCode;
    public String deviceModel;
    public String errorMessage;

    public String name;
    public String source;
    public String locale;
    public String region;
    public Integer pageIndex;
    public Integer extraCount;

    public String osName;
    public String osVersion;
    public String networkType;
    public String appVersion;
    public Long timestamp;

    /**
     * Setters store the argument as is, including null, and return this so calls chain, e.g. new
     * DeviceReport().userId(u).channel(c).build().
     */
    public DeviceReport userId(String userId) {
        this.userId = userId;
        return this;
    }

    public DeviceReport deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public DeviceReport sessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public DeviceReport retryCount(Integer retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public DeviceReport channel(String channel) {
        this.channel = channel;
        return this;
    }

    public DeviceReport source(String source) {
        this.source = source;
        return this;
    }

    public DeviceReport errorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public DeviceReport osName(String osName) {
        this.osName = osName;
        return this;
    }

    public DeviceReport pageIndex(String pageIndexStr) {
        this.osVersion = pageIndexStr;
        return this;
    }

    public DeviceReport deviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public DeviceReport networkType(String networkType) {
        this.networkType = networkType;
        return this;
    }

    public DeviceReport timestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public int code() {
        // Fixed code that BundleEventSender passes as the first argument of logWithBundle for
        // every DeviceReport.
        return 67244405;
    }

    @Override
    public String getName() {
        // Decoded afresh on each call rather than stored.
        return StringDecoder.decode( new byte[]{}, new byte[]{});
    }

    @Override
    public Bundle toBundle() {
        // A new Bundle is built on every call, so two calls to toBundle yield two independent
        // Bundles.
        Bundle bundle = new Bundle();
        // isNullOrEmpty rejects both null and "": userId = "" adds no entry, while userId = "u1"
        // adds one string entry.
        if (!Strings.isNullOrEmpty(userId)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }
        if (!Strings.isNullOrEmpty(deviceId)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        if (!Strings.isNullOrEmpty(sessionId)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        }
        if (!Strings.isNullOrEmpty(tag)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        }
        // Unboxing happens only after the null check, so a null retryCount cannot throw here, and
        // retryCount = 0 is still stored.
        if (retryCount != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount);
        }
        if (level != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
        }
        if (!Strings.isNullOrEmpty(channel)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        }
        if (errorCode != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
        }
        if (!Strings.isNullOrEmpty(deviceModel)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceModel);
        }
        if (!Strings.isNullOrEmpty(errorMessage)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
        }

        if (!Strings.isNullOrEmpty(name)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        }
        if (!Strings.isNullOrEmpty(source)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        }
        if (!Strings.isNullOrEmpty(locale)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), locale);
        }
        if (!Strings.isNullOrEmpty(region)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), region);
        }

        // pageIndex and extraCount follow the same null-only rule as the other Integer fields.
        if (pageIndex != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pageIndex);
        }
        if (extraCount != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), extraCount);
        }

        if (!Strings.isNullOrEmpty(osName)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), osName);
        }
        if (!Strings.isNullOrEmpty(osVersion)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), osVersion);
        }
        if (!Strings.isNullOrEmpty(networkType)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        }
        if (!Strings.isNullOrEmpty(appVersion)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion);
        }
        // timestamp is the only field written with putLong, matching its Long type.
        if (timestamp != null) {
            bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        }
        // Entries are added in field-group order; if two decodes yielded the same key, the later
        // put would replace the earlier value.
        return bundle;
    }
}
