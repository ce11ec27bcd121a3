/*
 * Records what host code registered, for AttributionInitializer to read later. Each register call
 * builds a fresh ConfigRegistry, runs the lambda on it, then stores it, so every call replaces the
 * previous container.
 */
package sdk.modules.push.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModuleRegistrarImpl implements ModuleRegistrar {
    public ConfigRegistry container;
    public ServiceFactories factory;

    public final ConfigRegistry getContainer() {
        return this.container;
    }

    @Override
    public void register(Function1<? super ConfigRegistrar, Unit> configure) {
        ConfigRegistry registry = new ConfigRegistry();
        configure.invoke(registry);
        // The registry is assigned only after the lambda returns, so an exception inside the
        // lambda leaves the earlier container in place.
        this.container = registry;
    }

    public final ServiceFactories getFactory() {
        return this.factory;
    }
}
