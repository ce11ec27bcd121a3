package sdk.modules.push.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import lib.messaging.push.core.notification.channel.Channel;

public final class CallbackHolder implements CallbackTarget {
    public Channel config;
    public Function4<? super String, ? super String, ? super Boolean, ? super String, Unit> callback;

    public final Channel getConfig() {
        return this.config;
    }

    @Override
    public void setCallback(Function4<? super String, ? super String, ? super Boolean, ? super String, Unit> eventCallback) {
        this.callback = eventCallback;
    }

    public final Function4<String, String, Boolean, String, Unit> getCallback() {
        return (Function4<String, String, Boolean, String, Unit>) this.callback;
    }
}
