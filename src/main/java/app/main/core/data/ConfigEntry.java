package app.main.core.data;

/**
 * A row of the chat list's menu: the code that ItemMenuAdapter acts on, the row's icon (a drawable, which the adapter
 * reads as the level), its title and a further value.
 */
public final class ConfigEntry {
    public final int code;
    /**
     * This is the icon's drawable id, read under the name level.
     */
    public final int level;
    public final String title;
    /**
     * value has no getter, so read the field directly.
     */
    public final String value;

    public ConfigEntry(int code, int level, String title, String value) {
        this.code = code;
        this.level = level;
        this.title = title;
        this.value = value;
    }

    public final int getCode() {
        return code;
    }

    public final int getLevel() {
        return level;
    }

    public final String getTitle() {
        return title;
    }
}
