package trade.chatgpt.matrix.app;

import base.download.data.model.DownloadItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import modules.framework.lifecycle.AttributionInfo;

public final class AttributionCallback extends Lambda implements Function1<AttributionInfo, Unit> {
    public final TinkerBaseApplication owner;

    public AttributionCallback(TinkerBaseApplication application) {
        super( 1 );
        this.owner = application;
    }

    @Override
    public Unit invoke(AttributionInfo attributionInfo) {
        onAttribution( attributionInfo );
        return Unit.INSTANCE;
    }

    public final void onAttribution(final AttributionInfo attributionInfo) {
        this.owner.onAttributionComplete( this.owner.getApplication(), attributionInfo, DownloadItem.isDebug() );
    }
}
