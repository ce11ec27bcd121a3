/*
 * Middle step of the chain that RegistrantWrapper starts: ModuleRegistrationAction hands this
 * object to a ModuleRegistrar, and this object in turn registers CallbackAssignmentAction with the
 * ConfigRegistrar it receives.
 */
package trade.chatgpt.matrix.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sdk.modules.push.plugin.ConfigRegistrar;

public final class HubConfigurationAction extends Lambda<Unit> implements Function1<ConfigRegistrar, Unit> {
    public static final HubConfigurationAction INSTANCE = new HubConfigurationAction();

    @Override
    public Unit invoke(ConfigRegistrar configRegistrar) {
        configure( configRegistrar );
        return Unit.INSTANCE;
    }

    public final void configure(ConfigRegistrar configRegistrar) {
        // It only registers the next step; the registrar decides when that step runs.
        configRegistrar.register( CallbackAssignmentAction.INSTANCE );
    }

    public HubConfigurationAction() {
        super( 1 );
    }
}
