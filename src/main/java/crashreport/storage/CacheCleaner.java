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
    public static int maxFiles = 10;
    // Five days.
    public static long maxAgeMillis = 432000000L;
    public static Comparator<File> fileComparator = new Comparator() {
        public int compareFiles(File a, File b) {
            return (int) (parseTimestamp(IoUtils.getFileKey(a.getName())) - parseTimestamp(IoUtils.getFileKey(b.getName())));
        }

        @Override
        public int compare(Object a, Object b) {
            return compareFiles((File) a, (File) b);
        }
    };

    public static void cleanupOtherFiles(Context context) {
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
                IoUtils.deleteRecursively(file);
            } catch (IOException e) {
            } catch (IllegalArgumentException e) {
            }
        }
    }

    public static long parseTimestamp(String str) {
        String substring;
        if (str == null || str.length() < 5) {
            return 0;
        }
        try {
            int lastIndexOf = str.lastIndexOf(95);
            if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                substring = str.substring(lastIndexOf + 1, str.length() - 4);
            } else {
                substring = str.substring(lastIndexOf + 1);
            }
            return Long.parseLong(substring);
        } catch (NumberFormatException e) {
            return 0L;
        } catch (IndexOutOfBoundsException e) {
            return 0L;
        }
    }

    public static List<File> listReports(Context context) {
        List arrayList = new ArrayList();
        File[] listFiles = ReportDirs.getStorageDir(context).listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file.isFile() && file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    arrayList.add(file);
                }
            }
        }
        Collections.sort(arrayList, fileComparator);
        return arrayList;
    }

    public static List<File> listPendingReports(Context context) {
        List arrayList = new ArrayList();
        File privateDir = ReportDirs.getPrivateDir(context);
        if (privateDir.exists() && privateDir.isDirectory()) {
            File[] listFiles = privateDir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isFile() && file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        arrayList.add(file);
                    }
                }
            }
        }
        Collections.sort(arrayList, fileComparator);
        return arrayList;
    }

    public static void pruneReports(Context context) {
        List<File> listReports = listReports(context);
        long currentTimeMillis = System.currentTimeMillis() - maxAgeMillis;
        for (File file : listReports) {
            if (parseTimestamp(IoUtils.getFileKey(file.getName())) < currentTimeMillis) {
                file.delete();
            }
        }
        listReports = listReports(context);
        // Keeps room for one more file below the limit.
        int size = (listReports.size() + 1) - maxFiles;
        for (int i = 0; i < size; i++) {
            listReports.get(i).delete();
        }
    }

    public static void pruneCrashFiles(Context context) {
        List<File> listPendingReports = listPendingReports(context);
        long currentTimeMillis = System.currentTimeMillis() - maxAgeMillis;
        for (File file : listPendingReports) {
            try {
                if (Long.parseLong(IoUtils.getFileKey(file.getName())) * 1000 < currentTimeMillis) {
                    file.delete();
                }
            } catch (NumberFormatException e) {
                file.delete();
            }
        }
        listPendingReports = listPendingReports(context);
        int size = (listPendingReports.size() + 1) - maxFiles;
        for (int i = 0; i < size; i++) {
            listPendingReports.get(i).delete();
        }
    }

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

    public static List<File> listOtherFiles(Context context) {
        List arrayList = new ArrayList();
        File[] listFiles = ReportDirs.getStorageDir(context).listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (!(file.isFile() && file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    arrayList.add(file);
                }
            }
        }
        return arrayList;
    }
}
