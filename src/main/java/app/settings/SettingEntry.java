/*
 * Holds one indexed, labelled setting whose text value starts from the def argument.
 */
package app.settings;

public class SettingEntry {
    public final int index;
    public final String label;
    /**
     * This is the only field that can change after construction, so callers update it directly.
     */
    public String value;
    public SettingEntry(String type, int index, String label, final int howMuch, final String value,
                        int slotIndex, int xHold, int yHold, String def)
    {
        this.index = index;
        this.label = label;
        // value is taken from def.
        this.value = def;
    }
    public String getLabel() {
        return label;
    }
    public String getValue() {
        return value;
    }
    public int getIndex() {
        return index;
    }
}
