// Stand-in for the Daltarix SDK (org.corelab.daltarix), a private SDK that this build cannot fetch. The app asks it
// only whether its mode is on; without the SDK it is off.
package org.corelab.daltarix;

public final class Daltarix {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public boolean isEnabled() {
            return false;
        }
    }
}
