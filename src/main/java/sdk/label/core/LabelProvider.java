package sdk.label.core;

/**
 * Supplies the app's label to the label SDK.
 */
public abstract class LabelProvider {
    /**
     * Subclasses supply the label; an instance is what LabelManager.init receives.
     */
    public abstract String getLabel();
}
