/*
 * Static helpers for the crash reports: stream copying, file reading, writing and recursive
 * deletion, MD5 hashing shown as lowercase hex, and lookups of device, storage, process and
 * network. The file helpers build on each other. readBytes and copyFile go through copy, readFile
 * goes through readBytes, and hashFile goes through readBytes and then hashBytes. A read failure
 * therefore comes out as an IOException from the byte-level helpers and as null from the text and
 * hash helpers. No state is kept; every member is static.
 */
package Zennolor.g2iaao21;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File, hash, device and network helpers of the crash reports (app.crash.report, crashreport.storage,
 * reporting.bundle, belvera.storage).
 */
public final class IoUtils {

    /**
     * The only two kinds getNetworkType reports; any other connection type comes back as null
     * instead.
     */
    public enum NetworkType {
        WIFI, MOBILE
    }

    public enum ReportKind {
        CRASH
    }

    public static String getDeviceId() {
        return Build.SERIAL;
    }

    /** Free bytes of the app's data partition. */
    public static long getStorageInfo(Context context) {
        return context.getFilesDir().getUsableSpace();
    }

    public static long getFileSize(File file) {
        return file.length();
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. The & 0xf after the shift
     * drops the sign extension, so byte -1 (0xff) gives (b >> 4) = -1, masked to 15, and the
     * result is "ff". An empty array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * All signatures feed one MD5 digest in array order, so the same certificates in another order
     * give another digest. An empty array still yields a 16-byte digest.
     */
    public static byte[] getSignatureDigest(Signature[] signatures) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        for (Signature signature : signatures) {
            md5.update(signature.toByteArray());
        }
        return md5.digest();
    }

    /**
     * Null comes only from a runtime without MD5; any byte array, empty included, hashes.
     */
    public static String hashBytes(byte[] bytes) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String hashString(String text) {
        // Encoding as UTF-8 makes the hash independent of the platform's default charset.
        return hashBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String hashFile(File file) {
        try {
            // A missing or unreadable file gives null, not an exception.
            return hashBytes(readBytes(file));
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the stream to the end and closes it; returns the bytes copied, or -1 when reading or writing fails. */
    public static long copy(InputStream in, OutputStream out) {
        long count = 0;
        try {
            byte[] buffer = new byte[8192];
            // The loop's update adds n only after the write succeeded, and a failure in any round
            // returns -1 rather than the partial count.
            for (int n; (n = in.read(buffer)) != -1; count += n) {
                out.write(buffer, 0, n);
            }
            return count;
        } catch (IOException e) {
            return -1;
        } finally {
            // Only the input is closed here; the output stays with the caller, which is why
            // copyFile closes its own stream.
            closeQuietly(in);
        }
    }

    public static void copyFile(File src, File dest) throws IOException {
        // dest is opened, and so created or emptied, before src is opened.
        FileOutputStream out = new FileOutputStream(dest);
        try {
            // copy signals failure with -1; it is turned into an IOException carrying the source
            // path.
            if (copy(new FileInputStream(src), out) < 0) {
                throw new IOException(src.getPath());
            }
        } finally {
            out.close();
        }
    }

    public static void writeFile(byte[] data, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    public static byte[] readBytes(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A ByteArrayOutputStream holds no resource, so it is not closed.
        if (copy(new FileInputStream(file), out) < 0) {
            throw new IOException(file.getPath());
        }
        return out.toByteArray();
    }

    /** The file's text, or null when it can't be read. */
    public static String readFile(File file) {
        try {
            return new String(readBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void deleteRecursively(File file) throws IOException {
        // listFiles gives null for a plain file or an unlistable directory, which ends the
        // recursion there; children go first because a directory only deletes once empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // A failed delete throws only if the file is still there, so a file that vanished
        // meanwhile counts as deleted.
        if (!file.delete() && file.exists()) {
            throw new IOException(file.getPath());
        }
    }

    /** A report file's name without its extension: the timestamp part that the cleaners sort and expire by. */
    public static String getFileKey(String name) {
        int dot = name.lastIndexOf('.');
        // The last dot splits, and dot > 0 keeps a name that starts with its only dot whole:
        // "12345.json" gives "12345", "a.b.c" gives "a.b", ".tmp" stays ".tmp".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static String getProcessName() {
        // API 28 and later ask the platform; older versions read the process's command line, whose
        // trailing NUL bytes trim removes since they fall below the space character.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        String cmdline = readFile(new File("/proc/self/cmdline"));
        return cmdline == null ? null : cmdline.trim();
    }

    /** The type of the connected network; null when there is none or it is another type. */
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled like no network; Wi-Fi is checked first, then
        // mobile.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.MOBILE : null;
    }
}
