package app.barrage.core.model;

/**
 * The server's answer to a submitted VIP order: whether the order went through.
 */
public interface OrderResult {
    /**
     * True when the order went through, false when it was refused.
     */
    boolean isEnabled();
}
