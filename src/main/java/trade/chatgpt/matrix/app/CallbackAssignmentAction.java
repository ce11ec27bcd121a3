package trade.chatgpt.matrix.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import modules.plugin.host.core.CallbackHolder;

public final class CallbackAssignmentAction extends Lambda<Unit> implements Function1<CallbackHolder, Unit> {
    public static final CallbackAssignmentAction INSTANCE = new CallbackAssignmentAction();

    @Override
    public Unit invoke(CallbackHolder callbackHolder) {
        assign( callbackHolder );
        return Unit.INSTANCE;
    }

    public final void assign(CallbackHolder callbackHolder) {
        callbackHolder.setCallback( AgreementReporter.INSTANCE );
    }

    public CallbackAssignmentAction() {
        super( 1 );
    }
}
