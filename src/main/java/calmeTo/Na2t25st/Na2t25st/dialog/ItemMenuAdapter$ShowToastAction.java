package calmeTo.Na2t25st.Na2t25st.dialog;

import com.blankj.utilcode.util.ToastUtils;

import iV.i1pg5te5c_2;
import iV.stos.N2t2tttee.Na2t25st;
import iV.stos.tgoV5ooie.ctt_2;

import sdk.app.core.host.StringDecoder;

public final class ItemMenuAdapter$ShowToastAction extends ctt_2 implements Na2t25st {
    public static final ItemMenuAdapter$ShowToastAction INSTANCE = new ItemMenuAdapter$ShowToastAction();

    @Override
    public Object invoke() {
        execute();
        return i1pg5te5c_2.Na2t25st;
    }

    public final void execute() {
        ToastUtils.gtNeg(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ItemMenuAdapter$ShowToastAction() {
        super(0);
    }
}
