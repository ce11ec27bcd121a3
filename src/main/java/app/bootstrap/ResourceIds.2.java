package app.bootstrap;

public final class ResourceIds {
    public static final int firstResId;
    public static final int secondResId;

    static {
        firstResId = 2131099807;
        secondResId = 2131099808;
    }
} // End of ResourceIds
