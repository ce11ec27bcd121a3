/*
 * Host hooks that supply channel settings for a notify id and take over clicked links.
 */
package com.sdk.push.core.notification;

import com.sdk.push.core.notification.display.ChannelConfig;

public interface PushCallback {

    ChannelConfig findChannel(int id);


    void onAction(String title, String uri, boolean isSch, String category);
}
