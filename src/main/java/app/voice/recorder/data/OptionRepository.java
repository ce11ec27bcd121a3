/*
 * Supplies recording options: the full list is rebuilt from two parallel resource arrays on each
 * call, while picked options sit in one static in-memory list, newest first.
 */
package app.voice.recorder.data;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;
import com.melrodex.yuji.R;

import java.util.ArrayList;
import java.util.List;

import app.voice.recorder.dialog.ui.record.option.adapter.model.OptionItem;

/**
 * 录音选项（识别语言）：全部选项来自资源，最近选过的放在内存里，最新的在前
 */
public final class OptionRepository {
    public static final List<OptionItem> recent = new ArrayList<>();

    public static List<OptionItem> allList() {
        Resources res = Utils.getApp().getResources();
        String[] codes = res.getStringArray(R.array.voice_option_codes);
        String[] titles = res.getStringArray(R.array.voice_option_titles);
        List<OptionItem> list = new ArrayList<>();
        // Codes and titles pair by index, and fewer titles than codes throws.
        for (int i = 0; i < codes.length; i++) {
            list.add(new OptionItem(codes[i], titles[i]));
        }
        return list;
    }

    public static List<OptionItem> recentList() {
        return new ArrayList<>(recent);
    }

    public static void addRecent(OptionItem item) {
        // Equality is by code, so a re-picked option moves to the front instead of repeating.
        recent.remove(item);
        recent.add(0, item);
    }
}
