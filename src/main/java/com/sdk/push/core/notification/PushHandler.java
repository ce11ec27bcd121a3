/*
 * Turns incoming push messages into notifications. doHandle parses the message body into a card
 * and passes it to the notification helper. handleFallback builds the same click intent a
 * notification would carry and fires it at once, without posting anything.
 */
package com.sdk.push.core.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import app.messaging.push.core.handler.MessageHandler;
import app.messaging.push.core.model.CardModel;
import app.messaging.push.core.model.MessageModel;
import com.sdk.push.core.notification.internal.NotificationHelper;
import app.messaging.push.core.parser.CardParser;

public class PushHandler extends MessageHandler {
    @Override
    public void doHandle(MessageModel messageModel, CardModel notificationCard, Context context) {
        if (messageModel == null) {
            return;
        }
        // A message with an empty body has nothing to parse into a card, so it is dropped.
        if (TextUtils.isEmpty(messageModel.body)) {
            return;
        }
        NotificationHelper.show(context, messageModel, CardParser.parseCard(messageModel.body),
            messageModel.messageId, messageModel.sid);
    }

    @Override
    public void handleFallback(MessageModel messageModel, CardModel notificationCard, Context context) {
        if (messageModel != null) {
            PendingIntent intent = NotificationHelper.buildIntent(
                context, messageModel, notificationCard,
                messageModel.messageId, messageModel.sid);
            try {
                // send throws CanceledException if the pending intent was cancelled, and the click
                // is then silently skipped.
                intent.send();
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
    }

    @Override
    public int[] computeIds() {
        return new int[]{0};
    }
}
