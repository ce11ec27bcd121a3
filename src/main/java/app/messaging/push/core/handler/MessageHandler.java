package app.messaging.push.core.handler;

import android.content.Context;

import app.messaging.push.core.model.CardModel;
import app.messaging.push.core.model.MessageModel;

public abstract class MessageHandler {

    /**
     * Marks the message as shown after doHandle runs; a click goes to handleFallback.
     */
    public void handle(MessageModel msg, CardModel card, Context context) {
        doHandle(msg, card, context);
        MessageStore.updateStatusSingle(context, msg);
    }


    /**
     * 具体的消息处理
     */
    public abstract void doHandle(MessageModel msg, CardModel card, Context context);


    /**
     * 处理后的操作
     */
    public abstract void handleFallback(MessageModel msg, CardModel card, Context context);

    /**
     * A persistent handler takes only the messages whose ids it names; the first other one takes the rest.
     */
    public boolean isPersistent() {
        return false;
    }


    /**
     * 处理的数据ID
     */
    public abstract int[] computeIds();

    /**
     * Calls computeIds twice, so an implementation should return the same result on each call.
     */
    public final boolean isIdsEmpty() {
        return null == getIds() || getIds().length == 0;
    }

    public final int[] getIds() {
        return computeIds();
    }

}
