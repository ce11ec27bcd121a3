package calmeTo.Na2t25st.Na2t25st.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemMenuAdapter$NoOpAction extends Lambda implements Function0 {
    public static final ItemMenuAdapter$NoOpAction INSTANCE = new ItemMenuAdapter$NoOpAction();

    public ItemMenuAdapter$NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
    }
}
