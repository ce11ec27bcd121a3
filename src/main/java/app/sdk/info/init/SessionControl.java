package app.sdk.info.init;

import sdk.event.core.util.SessionTokens;

/**
 * Ends the event session after the app has been idle: the next records count one more session.
 */
public class SessionControl {
    /**
     * Takes no context; session counting stays inside SessionTokens.
     */
    public static void endSession() {
        SessionTokens.onSessionEnd();
    }
}
