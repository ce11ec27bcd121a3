package app.common.support.util;

import java.io.File;

/** Deletes a file, or a directory with everything in it. */
public class FileUtils {
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            // False for null or a path that doesn't exist.
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a non-empty directory. Their
                // results are ignored.
                delete(child);
            }
        }
        return file.delete();
    }
}
