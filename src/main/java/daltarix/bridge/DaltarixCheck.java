package daltarix.bridge;

import org.corelab.daltarix.Daltarix;

public class DaltarixCheck
{
    public static boolean isEnabled ()
    {
        return Daltarix.Na2t25st.tio();
    }
}
