/*
 * Holds an int kind and a String label, both final, plus a note that stays reassignable.
 */
package app.model;

public class Record {
    public final int kind;
    public final String label;
    public String note;

    /**
     * i2 and str2 are accepted but not stored; only kind, label and note are kept.
     */
    public Record(int kind, int i2, String label, String str2, String note) {
        this.kind = kind;
        this.label = label;
        this.note = note;
    }

    public String getNote() {
        return this.note;
    }

    public int getKind() {
        return this.kind;
    }

    public String getLabel() {
        return this.label;
    }
}
