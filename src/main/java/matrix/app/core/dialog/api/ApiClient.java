package matrix.app.core.dialog.api;

import lib.report.core.EnvironmentCheck;

/** Keeps the last report the event tracker gave, so that the main screen's drawer shows its count when it opens. */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public EnvironmentCheck session;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void setSession(EnvironmentCheck check) {
        session = check;
    }

    public int getRetryCount() {
        return session != null ? session.getTimes() : 0;
    }
}
