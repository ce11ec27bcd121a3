/*
 * Lets host code configure a CallbackTarget through a lambda instead of holding the holder itself.
 */
package sdk.modules.push.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ConfigRegistrar {
    void register(Function1<? super CallbackTarget, Unit> configure);
}
