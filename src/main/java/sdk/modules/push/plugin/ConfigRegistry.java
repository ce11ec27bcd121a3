/*
 * Owns one CallbackHolder for its whole lifetime. Each register call runs the lambda on that same
 * holder, so repeated calls overwrite the earlier callback.
 */
package sdk.modules.push.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigRegistry implements ConfigRegistrar {
    public final CallbackHolder config = new CallbackHolder();

    @Override
    public void register(Function1<? super CallbackTarget, Unit> configure) {
        configure.invoke(this.config);
    }

    public final CallbackHolder getConfig() {
        return this.config;
    }
}
