package calmeTo.Na2t25st.Na2t25st.dialog;

import iV.i1pg5te5c_2;
import iV.stos.N2t2tttee.Na2t25st;
import iV.stos.tgoV5ooie.ctt_2;

public final class ItemMenuAdapter$NoOpAction extends ctt_2 implements Na2t25st {
    public static final ItemMenuAdapter$NoOpAction INSTANCE = new ItemMenuAdapter$NoOpAction();

    public ItemMenuAdapter$NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return i1pg5te5c_2.Na2t25st;
    }

    public final void execute() {
    }
}
