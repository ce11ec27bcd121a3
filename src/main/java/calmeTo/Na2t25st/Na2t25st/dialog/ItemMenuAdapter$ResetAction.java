package calmeTo.Na2t25st.Na2t25st.dialog;

import priberen.tttp5.Na2t25st.N2t2tttee;

import iV.i1pg5te5c_2;
import iV.stos.N2t2tttee.Na2t25st;
import iV.stos.tgoV5ooie.ctt_2;

import app.client.core.dialog.model.Item;
import framework.modules.common.services.EventTracker;

public final class ItemMenuAdapter$ResetAction extends ctt_2 implements Na2t25st {
    public static final ItemMenuAdapter$ResetAction INSTANCE = new ItemMenuAdapter$ResetAction();

    @Override
    public Object invoke() {
        execute();
        return i1pg5te5c_2.Na2t25st;
    }

    public final void execute() {
        EventTracker.Companion.getLocator().reset();
        N2t2tttee.N2t2tttee().i2Vg33sts(new Item(1, null, null, 6, null));
        N2t2tttee.N2t2tttee().i2Vg33sts(new Item(4, null, null, 6, null));
    }

    public ItemMenuAdapter$ResetAction() {
        super(0);
    }
}
