package analytics.policy;

import android.os.Parcelable;

/**
 * Decides whether a stored time and count fall outside the window in which an action may run again.
 */
public interface DelayPolicy extends Parcelable {
    boolean isOutOfWindow(long stored, int count, int target);
}
