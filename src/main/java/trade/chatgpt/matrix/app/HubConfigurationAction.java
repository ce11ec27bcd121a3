package trade.chatgpt.matrix.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import modules.plugin.host.core.ModuleHub;

public final class HubConfigurationAction extends Lambda<Unit> implements Function1<ModuleHub, Unit> {
    public static final HubConfigurationAction INSTANCE = new HubConfigurationAction();

    @Override
    public Unit invoke(ModuleHub moduleHub) {
        configure( moduleHub );
        return Unit.INSTANCE;
    }

    public final void configure(ModuleHub moduleHub) {
        moduleHub.register( CallbackAssignmentAction.INSTANCE );
    }

    public HubConfigurationAction() {
        super( 1 );
    }
}
