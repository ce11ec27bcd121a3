/*
 * Multiplies dp by the display density and rounds, so 10 dp at density 2.75 gives 27.5, which
 * rounds to 28 px.
 */
package app.notification.ui.shape;

import android.content.Context;

/**
 * Density-independent pixels to pixels.
 */
public class DimenUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
