package priberen.galnonix.device;

/** The network and SIM operator codes as last read; null until then. */
public class OperatorInfo {
    public static volatile String networkOperator;
    public static volatile String simOperator;

    public static String getCachedNetworkOperator() {
        return networkOperator;
    }

    public static String getCachedSimOperator() {
        return simOperator;
    }
}
