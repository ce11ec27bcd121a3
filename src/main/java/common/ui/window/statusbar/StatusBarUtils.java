/*
 * Window helpers for drawing behind the status bar: make the bar transparent, lay content out
 * beneath it, and read its height.
 */
package common.ui.window.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * Lays a screen out under a see-through status bar.
 */
public final class StatusBarUtils {

    public static void setTransparent(Activity activity) {
        // The translucent flag must be cleared, and the bar-background flag set, for
        // setStatusBarColor to take effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** The content starts under the status bar, which stays shown. */
    public static void setFullscreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs in the new flags, so visibility bits that are already set are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(android.content.Context context) {
        // Looks up the platform's own dimension by name at run time.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height is 0 when the platform has no such dimension.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
