package app.barrage.ads;

import android.app.Activity;

/**
 * Stand-in for the rewarded-video ad network (an outside ad service that this build does not have): there is no
 * ad to show, so every request fails at once and no reward is ever granted.
 */
public final class RewardAdService {
    public interface Listener {
        void onError(String message);
    }

    public static void show(Activity activity, String placement, Listener listener) {
        listener.onError("no ad available");
    }
}
