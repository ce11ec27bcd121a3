/*
 * Exposes a static check that forwards to Daltarix.Companion.isEnabled() for Java callers.
 */
package daltarix.bridge;

import org.corelab.daltarix.Daltarix;

public class DaltarixCheck
{
    public static boolean isEnabled ()
    {
        return Daltarix.Companion.isEnabled();
    }
}
