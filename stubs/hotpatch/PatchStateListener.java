// Part of the Tinker stand-in (this build cannot fetch Tinker): adds the patch state to the SDK's report data. No
// patch is loaded in this build, so it adds nothing.
package hotpatch;

import android.content.Context;
import android.os.Bundle;

import app.tinker.patch.PatchManager;
import sdk.core.base.config.Registry;

public class PatchStateListener implements Registry.ResultListener {
    public PatchStateListener(PatchManager manager) {
    }

    @Override
    public void onDataReceived(Bundle data, Context context) {
    }
}
