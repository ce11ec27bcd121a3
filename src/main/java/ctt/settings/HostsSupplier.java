/*
 * No-argument Kotlin lambda that builds a new ChannelResolver on each invoke; UrlConfig passes
 * INSTANCE to LazyKt.lazy, so the resolver is created on first use.
 */
package ctt.settings;

import app.channel.ChannelResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostsSupplier extends Lambda<ChannelResolver> implements Function0<ChannelResolver> {

    public static final HostsSupplier INSTANCE = new HostsSupplier();

    public HostsSupplier() {
        super(0);
    }

    @Override
    public final ChannelResolver invoke() {
        return new ChannelResolver();
    }
}
