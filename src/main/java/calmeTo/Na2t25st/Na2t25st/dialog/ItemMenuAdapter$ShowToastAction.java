package calmeTo.Na2t25st.Na2t25st.dialog;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sdk.app.core.host.StringDecoder;

public final class ItemMenuAdapter$ShowToastAction extends Lambda implements Function0 {
    public static final ItemMenuAdapter$ShowToastAction INSTANCE = new ItemMenuAdapter$ShowToastAction();

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ItemMenuAdapter$ShowToastAction() {
        super(0);
    }
}
