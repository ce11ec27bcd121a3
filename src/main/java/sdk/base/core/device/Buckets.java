package sdk.base.core.device;

import android.content.Context;

import priberen.galnonix.device.SampleBucket;

/**
 * Whether this install falls in the first n of the 1000 sampling buckets.
 */
public class Buckets extends SampleBucket {
    /**
     * Example: n = 50 takes 50 of the 1000 buckets, a twentieth of them.
     */
    public static boolean isInBucket(Context context, int n) {
        return isSampled(context, n);
    }
}
