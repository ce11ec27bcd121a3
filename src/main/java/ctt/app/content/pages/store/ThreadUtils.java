/*
 * Tells whether the calling thread runs the main Looper; PageManager and PageStore use it to build
 * their Handler only there.
 */
package ctt.app.content.pages.store;

import android.os.Looper;

public class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
