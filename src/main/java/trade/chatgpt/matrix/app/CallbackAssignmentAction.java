/*
 * Last step of the registration chain: for each CallbackTarget it receives, it sets
 * AgreementReporter's shared instance as the callback, so firing that callback starts the located
 * service.
 */
package trade.chatgpt.matrix.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sdk.modules.push.plugin.CallbackTarget;

public final class CallbackAssignmentAction extends Lambda<Unit> implements Function1<CallbackTarget, Unit> {
    public static final CallbackAssignmentAction INSTANCE = new CallbackAssignmentAction();

    @Override
    public Unit invoke(CallbackTarget callbackTarget) {
        assign( callbackTarget );
        return Unit.INSTANCE;
    }

    public final void assign(CallbackTarget callbackTarget) {
        // Every target gets the same stateless AgreementReporter instance.
        callbackTarget.setCallback( AgreementReporter.INSTANCE );
    }

    public CallbackAssignmentAction() {
        super( 1 );
    }
}
