/*
 * Write-only view of a CallbackHolder, given to host configuration code so it can set the action
 * callback.
 */
package sdk.modules.push.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public interface CallbackTarget {
    void setCallback(Function4<? super String, ? super String, ? super Boolean, ? super String, Unit> eventCallback);
}
