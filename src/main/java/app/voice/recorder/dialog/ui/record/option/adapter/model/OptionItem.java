/*
 * Value object whose identity is the language code alone: two items with one code and different
 * titles are equal and hash alike.
 */
package app.voice.recorder.dialog.ui.record.option.adapter.model;

/**
 * 录音选项：语言代码与显示名
 */
public class OptionItem {
    public final String code;
    public final String title;

    public OptionItem(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String title() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OptionItem && code.equals(((OptionItem) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
