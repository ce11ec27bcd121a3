/*
 * Static helpers for plain file access used by the page store. They write a whole string to a
 * path, read a whole file back as text, and list the names of regular files in a folder. Reads and
 * listings report failure as an empty string or null instead of throwing, so callers must check
 * the result, while writes report failure as false.
 */
package ctt.app.content.pages.store;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public FileUtils(){}

    /**
     * Overwrites the file with contents using the platform default charset, and synchronized only
     * serialises writers within this class. Any exception, such as a missing parent folder, yields
     * false.
     */
    public static synchronized boolean writeFile(String path, String contents) {
        try {
            OutputStreamWriter streamWriter = new OutputStreamWriter(new FileOutputStream(path));
            BufferedWriter writer = new BufferedWriter(streamWriter);
            writer.write(contents);
            writer.close();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static String readFile(String path) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            // Sizes the buffer from available() and fills it with a single read call.
            byte[] bytes = new byte[in.available()];
            String lines = null;
            in.read(bytes);
            // Decodes the bytes with the charset named by the decoded string.
            lines = new String(bytes, sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lines;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing file, yields an empty string, which callers treat
            // as having no info.
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * A directory path lists that directory, and a file path lists its sibling files, including
     * itself. Empty or nonexistent paths return null.
     */
    public static List<String> listFilesAt(String fileOrFolderPath) {
        if (TextUtils.isEmpty(fileOrFolderPath)) {
            return null;
        }
        File file = new File(fileOrFolderPath);
        if (!file.exists()) {
            return null;
        }

        if (file.isDirectory()) {
            return listFiles(file);
        } else {
            return listFiles(file.getParentFile());
        }
    }

    /**
     * Returns the bare names, without paths, of regular files whose lower-cased name does not
     * contain the decoded marker, and subfolders are skipped. Order follows File.listFiles, which
     * is unspecified, so callers sort the result. A null folder returns null.
     */
    public static List<String> listFiles(File fileFolder) {
        if (fileFolder != null) {
            List<String> localFiles = new ArrayList<String>();
            File files[] = fileFolder.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f.isFile() && !f.getName().toLowerCase().contains(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    localFiles.add(f.getName());
                }
            }
            return localFiles;
        } else {
            return null;
        }
    }

}
