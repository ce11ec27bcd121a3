package calmeTo.Na2t25st.Na2t25st.dialog;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.client.core.dialog.model.Item;
import framework.modules.common.services.EventTracker;

public final class ItemMenuAdapter$ResetAction extends Lambda implements Function0 {
    public static final ItemMenuAdapter$ResetAction INSTANCE = new ItemMenuAdapter$ResetAction();

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        EventTracker.Companion.getLocator().reset();
        EventBus.getDefault().post(new Item(1, null, null, 6, null));
        EventBus.getDefault().post(new Item(4, null, null, 6, null));
    }

    public ItemMenuAdapter$ResetAction() {
        super(0);
    }
}
