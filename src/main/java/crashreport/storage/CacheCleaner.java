/*
 * Keeps stored crash files on disk in check. Report files in the storage directory and pending
 * files in the private directory are listed, and each list is sorted oldest first by a timestamp
 * taken from the file key. Both prune methods make two passes: first they delete entries past
 * maxAgeMillis, then they list again and delete the oldest until at most maxFiles - 1 remain.
 * cleanupOtherFiles deletes whatever listReports skips, plus one subdirectory. iterateReports
 * hands the pending list to CacheFileIterator for lazy reading.
 */
package crashreport.storage;

import android.content.Context;

import Zennolor.g2iaao21.IoUtils;
import belvera.storage.ReportDirs;
import reporting.bundle.CrashInfo;
import sdk.app.core.host.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CacheCleaner {
    /**
     * Mutable static shared by both prune methods, so changing it affects every later prune.
     */
    public static int maxFiles = 10;
    // Five days.
    public static long maxAgeMillis = 432000000L;
    /**
     * Sorts ascending by parseTimestamp, so index 0 is the oldest file and the first one deleted
     * when pruning. Keys that fail to parse give 0 and sort before any positive timestamp.
     */
    public static Comparator<File> fileComparator = new Comparator() {
        public int compareFiles(File a, File b) {
            return Long.compare(parseTimestamp(IoUtils.getFileKey(a.getName())), parseTimestamp(IoUtils.getFileKey(b.getName())));
        }

        // Raw Comparator hands over Objects, so this bridge casts them; a non-File element would
        // throw ClassCastException.
        @Override
        public int compare(Object a, Object b) {
            return compareFiles((File) a, (File) b);
        }
    };

    public static void cleanupOtherFiles(Context context) {
        // Each deletion error is swallowed so that one failing entry does not stop the rest.
        Iterator it = listOtherFiles(context).iterator();
        while (it.hasNext()) {
            try {
                IoUtils.deleteRecursively((File) it.next());
            } catch (IOException e) {
            }
        }
        File file = ReportDirs.getSubdir(context, false);
        if (file.exists()) {
            try {
                // IllegalArgumentException from the recursive delete is ignored here as well as
                // IOException.
                IoUtils.deleteRecursively(file);
            } catch (IOException e) {
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * Parses the digits after the last underscore (char 95), dropping the last four characters
     * first when the key ends with the decoded suffix. For example, "abc_12345" gives 12345. With
     * no underscore, lastIndexOf is -1 and the whole key is parsed. A null key, a key under 5
     * chars, non-numeric text or a bad index all yield 0.
     */
    public static long parseTimestamp(String fileKey) {
        String timestamp;
        if (fileKey == null || fileKey.length() < 5) {
            return 0;
        }
        try {
            int separatorIndex = fileKey.lastIndexOf(95);
            if (fileKey.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                timestamp = fileKey.substring(separatorIndex + 1, fileKey.length() - 4);
            } else {
                timestamp = fileKey.substring(separatorIndex + 1);
            }
            return Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            return 0L;
        } catch (IndexOutOfBoundsException e) {
            return 0L;
        }
    }

    public static List<File> listReports(Context context) {
        List reports = new ArrayList();
        // listFiles returns null for a missing or unreadable directory, which leaves the list
        // empty.
        File[] files = ReportDirs.getStorageDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reports.add(file);
                }
            }
        }
        Collections.sort(reports, fileComparator);
        return reports;
    }

    /**
     * Uses the same suffix filter as listReports, but over the private directory, which is checked
     * to exist first.
     */
    public static List<File> listPendingReports(Context context) {
        List reports = new ArrayList();
        File privateDir = ReportDirs.getPrivateDir(context);
        if (privateDir.exists() && privateDir.isDirectory()) {
            File[] files = privateDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        reports.add(file);
                    }
                }
            }
        }
        Collections.sort(reports, fileComparator);
        return reports;
    }

    public static void pruneReports(Context context) {
        // Age comes from the key's timestamp, not the file's modification time, so a key parsing
        // to 0 is always past the cutoff and gets deleted.
        List<File> reports = listReports(context);
        long cutoffMillis = System.currentTimeMillis() - maxAgeMillis;
        for (File file : reports) {
            if (parseTimestamp(IoUtils.getFileKey(file.getName())) < cutoffMillis) {
                file.delete();
            }
        }
        // Listed again because the files deleted above are still in the old list. For example, 12
        // files left with maxFiles 10 gives excessCount 3, so the three oldest go and 9 remain.
        reports = listReports(context);
        // Keeps room for one more file below the limit.
        int excessCount = (reports.size() + 1) - maxFiles;
        for (int i = 0; i < excessCount; i++) {
            reports.get(i).delete();
        }
    }

    public static void pruneCrashFiles(Context context) {
        List<File> pendingReports = listPendingReports(context);
        long cutoffMillis = System.currentTimeMillis() - maxAgeMillis;
        for (File file : pendingReports) {
            try {
                // Unlike pruneReports, the whole key is read as seconds and scaled by 1000. A key
                // that is not a plain number is deleted outright.
                if (Long.parseLong(IoUtils.getFileKey(file.getName())) * 1000 < cutoffMillis) {
                    file.delete();
                }
            } catch (NumberFormatException e) {
                file.delete();
            }
        }
        pendingReports = listPendingReports(context);
        // Applies the same count rule as pruneReports, using the pending list read again after the
        // age pass.
        int excessCount = (pendingReports.size() + 1) - maxFiles;
        for (int i = 0; i < excessCount; i++) {
            pendingReports.get(i).delete();
        }
    }

    /**
     * A null report does nothing. The old file is removed first, only firstPart of the archive is
     * written, and write failures are ignored.
     */
    public static void writeArchive(Context context, CrashInfo crashReport, File file) {
        if (crashReport == null) {
            return;
        }
        if (file.exists()) {
            file.delete();
        }
        try {
            IoUtils.writeFile(crashReport.exportArchive(context).firstPart, file);
        } catch (IOException e) {
        }
    }

    public static Iterator<ReportBytes> iterateReports(Context context, crashreport.config.ReportInfo reportInfo) {
        return new CacheFileIterator(listPendingReports(context), context, reportInfo);
    }

    /**
     * Complement of the listReports filter: directories and files without the suffix, left
     * unsorted.
     */
    public static List<File> listOtherFiles(Context context) {
        List otherFiles = new ArrayList();
        File[] files = ReportDirs.getStorageDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!(file.isFile() && file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    otherFiles.add(file);
                }
            }
        }
        return otherFiles;
    }
}
