/*
 * Reads integer flags from NotificationConfig.DEFAULT and reports the build id from SdkFacade.
 * probe passes 1 or 0 to the check depending on whether the channel name contains a fixed text. It
 * logs through Tracker which case applied and returns the value. getStatus and currentStatus just
 * call probe, and isEnabled calls isActive. The class keeps no state, so every call reads
 * configuration afresh.
 */
package ctt.settings;

import app.bootstrap.core.events.Tracker;

import platform.config.store.NotificationConfig;
import sdk.core.api.SdkFacade;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

public final class StatusProbe {
    public static final StatusProbe INSTANCE = new StatusProbe();

    public final boolean isActive() {
        // True only for exactly 1; any other value, including 2, gives false.
        return NotificationConfig.DEFAULT.check(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) == 1;
    }

    public final String getValue() {
        String buildId = SdkFacade.getBuildId();
        // A null build id becomes the empty string, so callers never get null.
        return buildId == null ? "" : buildId;
    }

    public final int probe() {
        String channel = SdkFacade.getChannel();
        // Throws NullPointerException if the channel is null, before the substring test runs.
        Intrinsics.checkNotNullExpressionValue(channel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Case-sensitive match, since ignoreCase is false.
        boolean selector = StringsKt.contains(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        int propertyId = NotificationConfig.DEFAULT.check(StringDecoder.decode(new byte[]{}, new byte[]{}), selector ? 1 : 0);
        // The message suffix picks one of four texts, for 0, 1, 2 or anything else; a value of 5,
        // for example, falls through to the last text.
        Tracker.trackError(StringDecoder.decode(new byte[]{}, new byte[]{}) + (propertyId != 0 ? (propertyId != 1 ? (propertyId != 2 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{})), (String) null, 2, (Object) null);
        return propertyId;
    }

    public final boolean isEnabled() {
        return isActive();
    }

    public final int getStatus() {
        return probe();
    }

    public final int currentStatus() {
        return probe();
    }

    public final int getCode() {
        // Passes a fixed 1 where probe passes 0 or 1, and logs nothing; UrlConfig compares this
        // result with 2 when building baseUrl.
        return NotificationConfig.DEFAULT.check(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    }
}
