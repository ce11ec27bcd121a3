package belvera.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import Zennolor.g2iaao21.IoUtils;
import crashreport.storage.CacheCleaner;
import sdk.app.core.host.StringDecoder;

/**
 * Directories used for crash report storage.
 */
public class ReportDirs {

    public static void pruneExpired(Context context) {
        long cutoff = CleanupSettings.cutoffTime(context);
        if (cutoff <= 0) return;
        File sub = new File(context.getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        File privateDir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (cutoff > System.currentTimeMillis()) { // cutoff lies in the future: remove both directories entirely
            try {
                IoUtils.deleteRecursively(sub);
            } catch (IOException e) {}
            try {
                IoUtils.deleteRecursively(privateDir);
            } catch (IOException e) {}
            return;
        }
        if (sub.exists()) {
            File[] subFiles = sub.listFiles();
            if (subFiles != null) {
                for (File file : subFiles) { //遍历
                    if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        String baseName = IoUtils.getFileKey(file.getName()); //获取文件名
                        long parseTimestamp = CacheCleaner.parseTimestamp(baseName);
                        if (parseTimestamp < cutoff) {
                            try {
                                IoUtils.deleteRecursively(file);
                            } catch (IOException e) {}
                        }
                    }
                }
            }
        }

        if (privateDir.exists()) {
            File[] privateFiles = privateDir.listFiles();
            if (privateFiles != null) {
                for (File file : privateFiles) {
                    if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        String baseName = IoUtils.getFileKey(file.getName());
                        // timestamps in this directory are in seconds
                        if (CacheCleaner.parseTimestamp(baseName) * 1000L < cutoff) {
                            try {
                                IoUtils.deleteRecursively(file);
                            } catch (IOException e) {}
                        }
                    }
                }
            }
        }
    }

    public static File getSubdir(Context context, boolean create) {
        File file = new File(context.getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (create && !file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static void deleteAllFiles(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);

        if (externalFilesDir != null) {
            File file = new File(externalFilesDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (file.exists()) {
                try {
                    IoUtils.deleteRecursively(file);
                } catch (IOException e) {}
            }
        }
        File file2 = new File(context.getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file2.exists()) {
            try {
                IoUtils.deleteRecursively(file2);
            } catch (IOException e) {}
        }
        File file3 = new File(context.getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file3.exists()) {
            try {
                IoUtils.deleteRecursively(file3);
            } catch (IOException e) {}
        }
        File dir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (dir.exists()) {
            try {
                IoUtils.deleteRecursively(dir);
                getPrivateDir(context);
            } catch (IOException e) {}
        }


    }

    public static File getPrivateDir(Context context) {
        File dir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getBaseDir(Context context) {
        return getStorageDir(context);
    }

    public static File createTimestampFile(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        File storageDir = getBaseDir(context);
        File file = new File(storageDir,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file,
                String.valueOf(currentTimeMillis));
    }

    public static File getStorageDir(Context context) {
        File storageDir = new File(context.getFilesDir(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        return storageDir;
    }

    public static File createTimestampDir(Context context) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        File baseDir = getBaseDir(context);
        File file = new File(baseDir, timestamp);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getMarkedFile(Context context, File file) {
        return new File(getStorageDir(context),
                file.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void pruneStaleFiles(Context context) {
        List<File> listFiles = CacheCleaner.listOtherFiles(context);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        for (File file : listFiles) {
            long lastModified = file.lastModified();
            if (currentTimeMillis - lastModified > TimeUnit.MINUTES.toMillis(10)) {
                try {
                    IoUtils.deleteRecursively(file);
                } catch (IOException e) {}
            }
        }
    }

}
