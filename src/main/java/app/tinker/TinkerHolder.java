/*
 * Static slot for a PatchHelper. TinkerLoader.install stores the PatchManager here, and getHelper
 * returns null until setHelper runs.
 */
package app.tinker;

import java.util.concurrent.atomic.AtomicBoolean;

import hotpatch.PatchHelper;

public class TinkerHolder {

    public static PatchHelper helper;

    static {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public static void setHelper(PatchHelper helper) {
        TinkerHolder.helper = helper;
    }

    public static PatchHelper getHelper() {
        return helper;
    }
}
