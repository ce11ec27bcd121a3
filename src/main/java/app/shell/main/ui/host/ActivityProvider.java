package app.shell.main.ui.host;

import com.sdk.push.core.notification.ClickActivity;

/**
 * The screen that a tapped push notification opens: ClickActivity, which runs the message's action.
 */
public class ActivityProvider {
    public static Class<?> getActivityClass() {
        // Only the class; whoever builds the notification intent starts it.
        return ClickActivity.class;
    }
}
