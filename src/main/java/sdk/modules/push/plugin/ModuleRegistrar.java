/*
 * Entry point given to host code at registration; its lambda receives a ConfigRegistrar for
 * setting push callbacks.
 */
package sdk.modules.push.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ModuleRegistrar {
    void register(Function1<? super ConfigRegistrar, Unit> configure);
}
