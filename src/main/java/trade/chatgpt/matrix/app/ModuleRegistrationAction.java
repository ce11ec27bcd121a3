/*
 * First step of the registration chain, which RegistrantWrapper passes to
 * ServiceLocator.registerModules; it registers HubConfigurationAction with the given
 * ModuleRegistrar and holds no state, so one shared instance serves every call.
 */
package trade.chatgpt.matrix.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sdk.modules.push.plugin.ModuleRegistrar;

public final class ModuleRegistrationAction extends Lambda<Unit> implements Function1<ModuleRegistrar, Unit> {
    public static final ModuleRegistrationAction INSTANCE = new ModuleRegistrationAction();

    @Override
    public Unit invoke(ModuleRegistrar moduleRegistrar) {
        register( moduleRegistrar );
        return Unit.INSTANCE;
    }

    public final void register(ModuleRegistrar moduleRegistrar) {
        moduleRegistrar.register( HubConfigurationAction.INSTANCE );
    }

    public ModuleRegistrationAction() {
        super( 1 );
    }
}
