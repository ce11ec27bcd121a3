/*
 * Factory for IapBridge's lazy api field. Each invoke builds a new ChannelResolver, and the lazy
 * holder calls it at most once.
 */
package app.handler;

import app.channel.ChannelResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda<ChannelResolver> implements Function0<ChannelResolver> {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(0);
    }

    @Override
    public final ChannelResolver invoke() {
        return new ChannelResolver();
    }
}
