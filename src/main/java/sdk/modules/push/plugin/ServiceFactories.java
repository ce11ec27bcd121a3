/*
 * Supplies the message handlers used when no ConfigRegistry was registered: createFactory for
 * normal display and createFallbackFactory for the fallback path. Each handler takes a message, a
 * card and a context.
 */
package sdk.modules.push.plugin;

import android.content.Context;

import app.messaging.push.core.model.CardModel;
import app.messaging.push.core.model.MessageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ServiceFactories {
    public final Function3<MessageModel, CardModel, Context, Unit> createFactory() {
        throw null;
    }

    public final Function3<MessageModel, CardModel, Context, Unit> createFallbackFactory() {
        throw null;
    }
}
