/*
 * A second event type with the same build pattern as DeviceReport but a partly different field set
 * and the code 67262581. Callers fill public fields or use the chainable setters, which return
 * this; toBundle then copies every non-empty string and non-null Integer into a fresh Bundle under
 * keys decoded at call time. Unlike DeviceReport, timestamp, pageIndex and errorCode are strings
 * here, and networkType is an Integer.
 */
package app.sdk.core.analytics.events;

import android.os.Bundle;

import com.google.common.base.Strings;

import sdk.app.core.host.StringDecoder;

public class EventPayload extends BaseEvent
{
    public String userId;
    public String deviceId;
    public String sessionId;

    public String screen;

    public String errorMessage;
    public String errorCode;
    /**
     * label is boxed so null means absent; label = 0 is still written.
     */
    public Integer label;

    public String name;
    public String source;
    public String locale;
    public String region;
    public String pageIndex;
    public Integer level;
    public String channel;

    public String appVersion;
    public String osName;
    public String osVersion;
    public String carrier;
    public Integer networkType;
    public String timestamp;
    public String deviceModel;

    /**
     * Setters here use the set prefix except channel; both styles store the value unchanged and
     * return this.
     */
    public EventPayload setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public EventPayload setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public EventPayload setSource(String source) {
        this.source = source;
        return this;
    }

    public EventPayload setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public EventPayload setScreen(String screen) {
        this.screen = screen;
        return this;
    }

    public EventPayload channel(String channel) {
        this.channel = channel;
        return this;
    }

    @Override
    public int code() {
        // Code handed to the logger on each EventPayload send.
        return 67262581;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Bundle toBundle() {
        // Each call starts from an empty Bundle; if every field is null or empty, the returned
        // Bundle has no entries and send still logs it.
        Bundle bundle = new Bundle();
        // timestamp is checked as a string, so "" is dropped just like null.
        if (!Strings.isNullOrEmpty(timestamp)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        }
        if (!Strings.isNullOrEmpty(appVersion)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion);
        }
        // networkType is unboxed by putInt only after the null test.
        if (networkType != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        }
        if (!Strings.isNullOrEmpty(osVersion)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), osVersion);
        }
        if (!Strings.isNullOrEmpty(osName)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), osName);
        }
        if (!Strings.isNullOrEmpty(carrier)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), carrier);
        }

        // pageIndex = "3" is stored as the string "3", not as an int.
        if (!Strings.isNullOrEmpty(pageIndex)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), pageIndex);
        }
        if (!Strings.isNullOrEmpty(region)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), region);
        }
        if (level != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
        }
        if (label != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        }

        if (!Strings.isNullOrEmpty(errorMessage)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
        }
        if (!Strings.isNullOrEmpty(name)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        }

        if (!Strings.isNullOrEmpty(deviceModel)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceModel);
        }
        if (!Strings.isNullOrEmpty(userId)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }

        // screen, settable through setScreen, is written as a string entry when non-empty.
        if (!Strings.isNullOrEmpty(screen)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), screen);
        }
        if (!Strings.isNullOrEmpty(sessionId)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        }

        if (!Strings.isNullOrEmpty(source)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        }
        if (!Strings.isNullOrEmpty(locale)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), locale);
        }

        if (!Strings.isNullOrEmpty(deviceId)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        if (!Strings.isNullOrEmpty(channel)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        }
        // errorCode is a String here, so errorCode = "0" is still stored; only null and "" are
        // filtered.
        if (!Strings.isNullOrEmpty(errorCode)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
        }
        // This Bundle is the one BaseEvent.create passes to the sender constructor.
        return bundle;
    }
}
