/*
 * Mutable holder for the channel config and the four-argument action callback, which
 * AttributionInitializer's PushCallback reads on each event. The callback is stored with wildcard
 * types and returned with concrete ones.
 */
package sdk.modules.push.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import com.sdk.push.core.notification.display.ChannelConfig;

public final class CallbackHolder implements CallbackTarget {
    public ChannelConfig config;
    public Function4<? super String, ? super String, ? super Boolean, ? super String, Unit> callback;

    public final ChannelConfig getConfig() {
        return this.config;
    }

    @Override
    public void setCallback(Function4<? super String, ? super String, ? super Boolean, ? super String, Unit> eventCallback) {
        this.callback = eventCallback;
    }

    public final Function4<String, String, Boolean, String, Unit> getCallback() {
        // This unchecked cast holds because a function that accepts supertypes of String and
        // Boolean can also take those exact types.
        return (Function4<String, String, Boolean, String, Unit>) this.callback;
    }
}
