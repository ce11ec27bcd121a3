package calmeTo.Na2t25st.Na2t25st.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import iV.i1pg5te5c_2;
import iV.stos.N2t2tttee.Na2t25st;
import iV.stos.tgoV5ooie.ctt_2;

import sdk.app.core.host.StringDecoder;

public final class ItemMenuAdapter$ClearCacheAction extends ctt_2 implements Na2t25st {
    public final ItemMenuAdapter adapter;
    public final Context context;

    @Override
    public Object invoke() {
        execute();
        return i1pg5te5c_2.Na2t25st;
    }

    public final void execute() {
        ToastUtils.gtNeg(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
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
