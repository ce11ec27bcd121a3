/*
 * A crash handler that writes five app fields into a crash report. Four fields come from the
 * supplied ReportSource and the version code comes from the context. It keeps the context and
 * source it was built with, and reads them again on each crash.
 */
package sdk.crash.handler.collectors;

import android.content.Context;

import app.crash.report.CrashHandler;
import common.AppUtils;
import crashkit.report.store.ReportStore;
import reporting.bundle.CrashInfo;

/**
 * Adds the app's side of a report to it: package, report name, channel, device id and version code.
 */
public class ApplicationInfoCollector extends CrashHandler {

    /**
     * Supplies the report's package name, report name, channel and device id; handleCrash writes
     * each value as it is returned.
     */
    public interface ReportSource {
        String getPackageName();

        String getReportName();

        String getChannelId();

        String getDeviceId();
    }

    public final Context context;
    public final ReportSource source;

    public ApplicationInfoCollector(Context context, ReportSource source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void handleCrash(CrashInfo report, Thread thread, Throwable throwable) {
        ReportStore.PropertyWriter fields = report.getPropertyWriter();
        fields.putValue("PACKAGE_NAME", source.getPackageName());
        fields.putValue("REPORT_ID", source.getReportName());
        fields.putValue("CHANNEL", source.getChannelId());
        fields.putValue("DEVICE_ID", source.getDeviceId());
        // The version code is written as its decimal text, read anew from the kept context on each
        // crash.
        fields.putValue("APP_VERSION_CODE", String.valueOf(AppUtils.systemInfo.getVersionCode(context)));
    }
}
