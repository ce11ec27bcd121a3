package app.sdk.core.device;

import sdk.base.core.device.Buckets;

/**
 * The sampling check under the name the tracking reporter uses.
 */
public class BucketChecker extends Buckets {
}
