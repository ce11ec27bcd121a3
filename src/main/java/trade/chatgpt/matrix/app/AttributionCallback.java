/*
 * Function object that forwards an attribution event to its owning application, passing along the
 * owner's Application and its main-process check.
 */
package trade.chatgpt.matrix.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import platform.app.lifecycle.LifecycleEvent;

public final class AttributionCallback extends Lambda<Unit> implements Function1<LifecycleEvent, Unit> {
    public final TinkerBaseApplication owner;

    public AttributionCallback(TinkerBaseApplication application) {
        super( 1 );
        this.owner = application;
    }

    @Override
    public Unit invoke(LifecycleEvent attributionInfo) {
        onAttribution( attributionInfo );
        return Unit.INSTANCE;
    }

    public final void onAttribution(final LifecycleEvent attributionInfo) {
        // isMainProcess is worked out again at call time by comparing the package name with the
        // process name.
        this.owner.onAttributionComplete( this.owner.getApplication(), attributionInfo, this.owner.isMainProcess() );
    }
}
