// Part of the Tinker stand-in (this build cannot fetch Tinker): on a config message it asks the patch manager to look
// for a new patch (message 1).
package app.tinker.patch;

import sdk.core.api.SdkFacade;

public class ConfigChangeListener implements SdkFacade.MessageCallback {
    @Override
    public void onMessage(String message) {
        PatchManager.Holder.instance.handler.sendEmptyMessage(1);
    }
}
