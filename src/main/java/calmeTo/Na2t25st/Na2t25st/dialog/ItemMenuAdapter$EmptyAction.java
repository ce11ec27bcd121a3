package calmeTo.Na2t25st.Na2t25st.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemMenuAdapter$EmptyAction extends Lambda implements Function0 {
    public static final ItemMenuAdapter$EmptyAction INSTANCE = new ItemMenuAdapter$EmptyAction();

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
    }

    public ItemMenuAdapter$EmptyAction() {
        super(0);
    }
}
