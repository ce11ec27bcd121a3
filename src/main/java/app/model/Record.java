package app.model;

public class Record {
    public final int kind;
    public final String label;
    public String note;

    public Record(int i, int i2, String str, String str2, String str3) {
        // Only kind, the first string and the third string are kept; the int i2 and str2 are
        // dropped.
        this.kind = i;
        this.label = str;
        this.note = str3;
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
