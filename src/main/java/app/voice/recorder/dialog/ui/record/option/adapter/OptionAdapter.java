/*
 * Binds option items to item_option rows: each row shows the title, and a click passes that row's
 * item to onPick. The selected look is drawn in convert from selectedItem, so changing it through
 * setSelectedItem redraws every row.
 */
package app.voice.recorder.dialog.ui.record.option.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrodex.yuji.R;

import app.voice.recorder.dialog.ui.record.option.adapter.model.OptionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 选项列表：点击一行回调该选项；markSelected 时选中的一行显示为选中状态
 */
public class OptionAdapter extends BaseQuickAdapter<OptionItem, BaseViewHolder> {
    public OptionItem selectedItem;
    public final boolean markSelected;

    public OptionAdapter(OptionItem selectedItem, boolean markSelected, Function1<OptionItem, Unit> onPick) {
        super(R.layout.item_option);
        this.selectedItem = selectedItem;
        this.markSelected = markSelected;
        setOnItemClickListener((adapter, view, position) -> onPick.invoke(getItem(position)));
    }

    public void setSelectedItem(OptionItem item) {
        selectedItem = item;
        // A full refresh, because both the old and the new selected row must redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, OptionItem item) {
        holder.setText(R.id.tv_title, item.title());
        holder.itemView.setSelected(markSelected && item.equals(selectedItem));
    }
}
