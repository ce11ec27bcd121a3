package calmeTo.Na2t25st.Na2t25st.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sdk.app.core.host.StringDecoder;

public final class ItemMenuAdapter$ClearCacheAction extends Lambda implements Function0 {
    public final ItemMenuAdapter adapter;
    public final Context context;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        ItemMenuAdapter.invokeRequestPermission(this.adapter, this.context);
        
        View.OnClickListener listener = ItemMenuAdapter.getClickListener(this.adapter);
        if (listener != null) {
            listener.onClick(null);
        }
    }

    public ItemMenuAdapter$ClearCacheAction(ItemMenuAdapter itemMenuAdapter, Context context) {
        super(0);
        this.adapter = itemMenuAdapter;
        this.context = context;
    }
}
