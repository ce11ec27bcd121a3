/*
 * A Function0 callback, used by startLoginFlow on the first login outcome, that resets the tracker
 * and posts events with codes 1 and 4 over EventBus.
 */
package chatgpt;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.client.core.dialog.model.Item;
import framework.modules.common.services.EventTracker;

/**
 * Action: 重置并发送事件
 */
public final class PostEventsAction extends Lambda implements Function0 {
    public static final PostEventsAction INSTANCE = new PostEventsAction();

    public PostEventsAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        // The reset comes before the posts, so subscribers handle the events after the tracker is
        // cleared.
        EventTracker.Companion.getInstance().reset();
        // Code 1 makes ChatWebActivity reload its home page; code 4 is not handled there.
        EventBus.getDefault().post(new Item(1, null, null, 6, null));
        EventBus.getDefault().post(new Item(4, null, null, 6, null));
    }
}
