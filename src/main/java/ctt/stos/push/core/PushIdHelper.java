/*
 * Returns the channel id from the current PushConfig config info.
 */
package ctt.stos.push.core;

public class PushIdHelper {

    public static int getChannelId() {
        return PushConfig.getConfigInfo().getChannelId();
    }
}
