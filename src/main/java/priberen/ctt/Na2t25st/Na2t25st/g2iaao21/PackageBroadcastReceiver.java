/*
 * Provides a static helper that sends an action broadcast restricted to the sending app's own
 * package.
 */
package priberen.ctt.Na2t25st.Na2t25st.g2iaao21;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageBroadcastReceiver extends BroadcastReceiver {
    // The class only sends package-scoped broadcasts; an instance handles none of its own
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * A null context returns silently. setPackage limits delivery to receivers inside this app,
     * and any exception from sending is swallowed.
     */
    public static void sendPackageBroadcast(Context context, String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }
}
