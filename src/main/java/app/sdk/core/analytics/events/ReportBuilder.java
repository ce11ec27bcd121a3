/*
 * A third event, code 67240565, built the same way: chainable setters fill public fields, and
 * toBundle copies the present values into a new Bundle under keys decoded per call. Strings are
 * written only when non-null and non-empty, and Integers only when non-null. userId, deviceId and
 * label have no setter here, so they are set by assigning the field.
 */
package app.sdk.core.analytics.events;

import android.os.Bundle;

import com.google.common.base.Strings;

import sdk.app.core.host.StringDecoder;

public class ReportBuilder extends BaseEvent
{
    public String sessionId;
    public String action;
    public String userId;
    public String channel;

    public String source;
    public String label;

    public String deviceId;
    public String errorMessage;
    public Integer errorCode;
    public Integer retryCount;

    public ReportBuilder sessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public ReportBuilder action(String action) {
        this.action = action;
        return this;
    }

    /**
     * channel and setChannel write the same field, and the later call wins:
     * channel("a").setChannel("b") leaves "b".
     */
    public ReportBuilder channel(String channel) {
        this.channel = channel;
        return this;
    }

    public ReportBuilder source(String source) {
        this.source = source;
        return this;
    }

    public ReportBuilder errorCode(Integer errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ReportBuilder errorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    /**
     * Passing null clears a previously set retryCount, so it is left out of the Bundle.
     */
    public ReportBuilder retryCount(Integer retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public ReportBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    @Override
    public int code() {
        return 67240565;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Bundle toBundle() {
        // create calls toBundle once, so setter calls made after create are not seen by that
        // sender; a fresh create is needed to pick them up.
        Bundle bundle = new Bundle();
        if (!Strings.isNullOrEmpty(userId)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }
        if (!Strings.isNullOrEmpty(action)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        }
        if (!Strings.isNullOrEmpty(sessionId)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        }
        if (!Strings.isNullOrEmpty(source)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        }
        if (!Strings.isNullOrEmpty(errorMessage)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
        }
        if (!Strings.isNullOrEmpty(deviceId)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        if (!Strings.isNullOrEmpty(channel)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        }
        // label is a String here and is filtered like the other strings.
        if (!Strings.isNullOrEmpty(label)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        }
        if (retryCount != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount);
        }
        // errorCode = 0 is written, since only null is excluded for Integer fields.
        if (errorCode != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
        }
        return bundle;
    }
}
