/*
 * A four-argument function object whose only effect is to start the service found through
 * ServiceStarter's locator with the SDK context; reportAgreement uses none of its four arguments.
 */
package trade.chatgpt.matrix.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import framework.modules.common.services.ServiceStarter;

import sdk.core.api.SdkFacade;

public final class AgreementReporter extends Lambda<Unit> implements Function4<String, String, Boolean, String, Unit> {
    public static final AgreementReporter INSTANCE = new AgreementReporter();

    @Override
    public Unit invoke(String s, String s2, Boolean bool, String s3) {
        // A null Boolean throws NullPointerException when unboxed here, before anything is
        // started.
        reportAgreement( s, s2, bool.booleanValue(), s3 );
        return Unit.INSTANCE;
    }

    public final void reportAgreement(String str, String method, boolean isDebug, String str2) {
        // By Kotlin's default-argument convention, the mask 2 makes the parameter passed as null
        // take its default value.
        ServiceStarter.DefaultImpls.start( ServiceStarter.locator.getInstance(), SdkFacade.getContext(), null, 2, null );
    }

    public AgreementReporter() {
        super( 4 );
    }
}
