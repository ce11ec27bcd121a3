/*
 * Turns stored crash files into ReportBytes archives one at a time. Each file's text is wrapped in
 * a Throwable whose printStackTrace writes that text. That Throwable is passed through four
 * collectors that fill a fresh CrashInfo, which is then exported. currentFile is set before
 * reading so that CurrentReportSource, given to the application-info collector, can name the
 * report after that file; remove deletes the same file, so it has to follow next.
 */
package crashreport.storage;

import android.content.Context;

import Zennolor.g2iaao21.IoUtils;
import reporting.bundle.CrashInfo;
import sdk.crash.handler.collectors.ApplicationInfoCollector;
import app.crash.report.CrashLogHandler;
import app.crash.report.CommandOutputCollector;
import sdk.crash.handler.collectors.ThreadInfoCollector;
import sdk.app.core.host.StringDecoder;

import java.io.File;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

public class CacheFileIterator implements Iterator<ReportBytes> {
    public final List<File> files;
    public Iterator<File> fileIterator;
    /**
     * Null until the first next call.
     */
    public File currentFile;
    public final Context context;
    public final crashreport.config.ReportInfo reportInfo;
    public ApplicationInfoCollector appInfoCollector;
    public ThreadInfoCollector threadInfoCollector;
    public CrashLogHandler crashLogHandler;
    public CommandOutputCollector logcatCollector;

    public CacheFileIterator(List<File> files, Context context, crashreport.config.ReportInfo reportInfo) {
        this.files = files;
        this.context = context;
        this.reportInfo = reportInfo;
        this.fileIterator = this.files.iterator();
        this.appInfoCollector = new ApplicationInfoCollector(this.context, new CurrentReportSource(this));
        this.threadInfoCollector = new ThreadInfoCollector();
        this.crashLogHandler = new CrashLogHandler(this.context);
        this.logcatCollector = new CommandOutputCollector();
    }

    public static File getCurrentFile(CacheFileIterator cacheFileIterator) {
        return cacheFileIterator.currentFile;
    }

    public ReportBytes nextReport() {
        File file = this.fileIterator.next();
        // Assigned before readReport so that collectors querying the report source see this file.
        this.currentFile = file;
        return readReport(file);
    }

    @Override
    public boolean hasNext() {
        return this.fileIterator.hasNext();
    }

    @Override
    public ReportBytes next() {
        return nextReport();
    }

    @Override
    public void remove() {
        this.currentFile.delete();
    }

    /**
     * Returns null for empty or null content or a failed export. hasNext does not skip such files,
     * so callers of next must handle null.
     */
    public final ReportBytes readReport(File file) {
        final String content = IoUtils.readFile(file);
        if (content == null || content.length() == 0) {
            return null;
        }
        // Built with a null throwable; the trace text arrives through storedTrace instead.
        CrashInfo report = CrashReportFactory.createReport(this.context, null);
        // Replays the stored trace text through the collectors.
        Throwable storedTrace = new Throwable() {
            @Override
            public void printStackTrace(PrintWriter printWriter) {
                printWriter.write(content);
                printWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // Each collector gets its own try, so a failure in one still lets the others and the
        // export run.
        try {
            this.appInfoCollector.handleCrash(report, null, storedTrace);
        } catch (Throwable t) {
        }

        try {
            this.threadInfoCollector.handleCrash(report, null, storedTrace);
        } catch (Throwable t) {
        }

        try {
            this.crashLogHandler.handleCrash(report, null, storedTrace);
        } catch (Throwable t) {
        }

        try {
            this.logcatCollector.handleCrash(report, null, storedTrace);
        } catch (Throwable t) {
        }

        try {
            return report.exportArchive(this.context);
        } catch (Throwable t) {
            return null;
        }
    }
}
