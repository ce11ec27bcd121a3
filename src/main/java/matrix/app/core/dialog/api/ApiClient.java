package matrix.app.core.dialog.api;

import app.bootstrap.PaySession;

/**
 * Keeps the last pay session the event tracker reported, so that the main screen's drawer shows its count when it
 * opens; a closing page screen (WebViewActivity) lets it go.
 */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public PaySession session;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void setSession(PaySession paySession) {
        session = paySession;
    }

    public int getRetryCount() {
        // No session yet, or one already released, counts as zero.
        return session != null ? session.getTimes() : 0;
    }

    /**
     * Only drops the kept session, on the calling thread; nothing else is closed.
     */
    public void closeConfigAsync() {
        session = null;
    }
}
