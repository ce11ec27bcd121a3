package lib.messaging.push.core.handler;

import android.content.Context;

import lib.messaging.push.core.model.CardModel;
import lib.messaging.push.core.model.MessageModel;

/**
 * Handles the push messages whose ids it names (smallest form for the start; the push part's).
 */
public abstract class MessageHandler {
    public abstract void handle(MessageModel message, CardModel card, Context context);

    public abstract void handleFallback(MessageModel message, CardModel card, Context context);

    public abstract int[] computeIds();
}
