package crashreport.config;

/**
 * The app's side of the reports that CacheFileIterator makes from stored crash traces.
 */
public class ReportInfo {

    /**
     * All fields are final, so one instance can be shared across reports.
     */
    public final String packageName;
    public final String platform;
    public final String deviceId;

    public ReportInfo(String packageName, String platform, String deviceId) {
        this.packageName = packageName;
        this.platform = platform;
        this.deviceId = deviceId;
    }
}
