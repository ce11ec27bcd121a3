package stats.task;

/**
 * The event SDK's last state: 0 started, 1 screen on, 3 network back.
 */
public class StatusReporter {
    /**
     * -1 until the first setStatus, meaning no state yet.
     */
    public volatile int status = -1;

    public static StatusReporter create() {
        return new StatusReporter();
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
