package app.ui.select;

/** One row of a selectable list: a group header (level 1) or an entry under its index key. */
public class ListItem {
    public String subtitle;
    public String detail;
    public String key;
    /**
     * Only level 1 is read as a header; any other value is an entry row.
     */
    public int level;
}
