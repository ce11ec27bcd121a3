/*
 * Supplies report metadata to ApplicationInfoCollector: package, channel and device come from the
 * iterator's ReportInfo, and the name from the file it is reading.
 */
package crashreport.storage;

import sdk.crash.handler.collectors.ApplicationInfoCollector;
import sdk.app.core.host.StringDecoder;

public class CurrentReportSource implements ApplicationInfoCollector.ReportSource {
    public final CacheFileIterator iterator;

    public CurrentReportSource(CacheFileIterator cacheFileIterator) {
        this.iterator = cacheFileIterator;
    }

    @Override
    public String getPackageName() {
        return this.iterator.reportInfo.packageName;
    }

    @Override
    public String getReportName() {
        String name = CacheFileIterator.getCurrentFile(this.iterator).getName();
        int separatorIndex = name.lastIndexOf(StringDecoder.decode(new byte[]{-2}, new byte[]{}));
        // A separator at index 0 or missing (-1) returns the whole file name.
        return separatorIndex <= 0 ? name : name.substring(0, separatorIndex);
    }

    @Override
    public String getChannelId() {
        return this.iterator.reportInfo.platform;
    }

    @Override
    public String getDeviceId() {
        return this.iterator.reportInfo.deviceId;
    }
}
