/*
 * Downloads a zip archive of page resources, unpacks it into a timestamped directory under the app
 * cache, and serves resource files from the newest such directory, falling back to the app's
 * assets. toCacheItem writes each new set; openCachedStream picks the directory with the latest
 * modification time and searches it by file name; keepNewestCacheEntry, reached through
 * Companion.clearCache, deletes every other set. Directory names, name filters and the asset
 * prefix are all built from StringDecoder results that these methods share.
 */
package app.sdk.core.webview;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import sdk.app.core.host.StringDecoder;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import network.resource.loader.NotificationConfig;

/**
 * WebView 静态资源缓存<br/>
 * 从网络下载压缩包并解压到缓存目录；读取时优先使用最新的缓存目录，找不到时从 assets 读取。
 */
public final class WebResourceCache {

    static {
        // Runs once when the class is initialized; its result is discarded.
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Shared instance that Companion.clearCache calls into.
     */
    public static final WebResourceCache instance = new WebResourceCache();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        // Keeps the newest downloaded cache and deletes the older ones.
        public void clearCache(Context context) {
            instance.keepNewestCacheEntry(context);
        }
    }

    /**
     * Fetches the archive at url, unpacks it and publishes it as a new cache set; any IOException
     * is swallowed, which leaves the existing sets as they were.
     */
    public final void toCacheItem(Context context, String url) {
        File cacheDir = context.getCacheDir();
        File itemDir = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!itemDir.exists()) {
            itemDir.mkdirs();
        }

        try {
            InputStream inputStream = NotificationConfig.DEFAULT.openStream(url);
            File tempFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            FileOutputStream out = new FileOutputStream(tempFile);

            // A null stream ends the method here, so no new cache set is made.
            if (inputStream == null) {
                return;
            }

            this.copyStream(inputStream, out);
            inputStream.close();
            out.close();

            // One timestamp names both the extraction directory and the final directory, so the
            // two differ only in the decoded text around it.
            long timestamp = System.currentTimeMillis();

            String unzipDirName = StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{});
            File unzipDir = new File(itemDir, unzipDirName);

            // Entries are unpacked under a working name first; the rename at the end gives the set
            // its final name only after every entry is written.
            unzip(tempFile, unzipDir);
            tempFile.delete();

            String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
            String reName = fileName + timestamp;
            File newName = new File(itemDir, reName);

            unzipDir.renameTo(newName);
        } catch (IOException e) {
            // 下载或解压失败时忽略
        }

    }

    /**
     * Returns a stream for the resource named by relativePath, or the asset stream, which may be
     * null, when no cache set holds it; a failure opening the cached file is rethrown unchecked
     * through sneakyThrow.
     */
    public final InputStream openCachedStream(Context context, String relativePath) {
        try {
            InputStream fileStream;
            File cacheDir = context.getCacheDir();
            File itemDir = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            File[] files = itemDir.exists() ? itemDir.listFiles() : null;

            if (files != null && files.length != 0) {
                // Only entries that pass isUsableCacheDir compete to be newest; if none pass,
                // assets are used.
                File[] itemDirs = itemDir.listFiles(WebResourceCache::isUsableCacheDir);

                if (itemDirs.length != 0) {

                    // Keeps the set with the largest lastModified, and a tie keeps the earlier
                    // array entry. Example: times 5, 9, 9 select index 1.
                    File lastModifiedFile = null;
                    if (itemDirs.length != 0) {
                        lastModifiedFile = itemDirs[0];
                        int lastIndex = ArraysKt.getLastIndex(itemDirs);
                        if (lastIndex != 0) {
                            long lastModifiedTime = lastModifiedFile.lastModified();
                            IntRange range = new IntRange(1, lastIndex);

                            for (int index : range) {
                                File candidate = itemDirs[index];
                                long modifiedTime = candidate.lastModified();

                                if (lastModifiedTime < modifiedTime) {
                                    lastModifiedTime = modifiedTime;
                                    lastModifiedFile = candidate;
                                }
                            }
                        }
                    }

                    // The chosen set is searched by file name at any depth, so the first match in
                    // listing order wins.
                    File targetFile = findFileByName(lastModifiedFile, relativePath);

                    if (targetFile != null) {
                        fileStream = new FileInputStream(targetFile);
                    } else {
                        // 找不到资源时，从assets下读取
                        fileStream = openAssetStream(context, relativePath);
                    }
                } else {
                    fileStream = openAssetStream(context, relativePath);
                }


            } else {
                fileStream = openAssetStream(context, relativePath);
            }


            return fileStream;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens relativePath under a decoded asset prefix; any exception, including a missing asset,
     * gives null instead of throwing.
     */
    public final InputStream openAssetStream(Context context, String relativePath) {
        AssetManager assetManager = context.getAssets();

        try {
            return assetManager.open(StringDecoder.decode(new byte[]{}, new byte[]{}) + relativePath);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Depth-first search that returns the first file whose name equals fileName, descending into
     * each subdirectory as soon as it is met; order follows File.listFiles, and a dir that cannot
     * be listed gives null.
     */
    public final File findFileByName(File dir, String fileName) {
        File matchFile = null;
        File[] fileList = dir.listFiles();
        if (fileList == null) {
            return null;
        }

        for (File eachFile : fileList) {
            if (eachFile.isDirectory()) {
                matchFile = findFileByName(eachFile, fileName);
                if (matchFile != null) {
                    break;
                }
            } else if (Intrinsics.areEqual(eachFile.getName(), fileName)) {
                matchFile = eachFile;
                break;
            }
        }

        return matchFile;
    }

    /**
     * Turns a key into a flat file name: strips two decoded prefixes and one leading slash, keeps
     * the text before the first of two delimiters, then maps characters.
     */
    public final String toCacheFileName(String key) {
        // 移除前缀和开头的“/”，截取分隔符之前的部分，替换非字母数字字符
        String stripped = this.stripLeadingSlash(StringsKt.removePrefix(StringsKt.removePrefix(key, StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{})));
        String[] delimiters = new String[]{StringDecoder.decode(new byte[]{-53}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})};
        key = (String) StringsKt.split(stripped, delimiters, false, 0).get(0);
        Collection<Character> chars = new ArrayList<>(key.length());

        // Every character other than a letter, digit, '-' or '.' becomes '_'. Example: a remaining
        // key of "app v2.js" becomes "app_v2.js".
        for (int index = 0; index < key.length(); ++index) {
            char item = key.charAt(index);
            chars.add((Character.isLetterOrDigit(item) || item == '-' || item == '.') ? item : '_');
        }

        // A limit of -1 means no truncation, so every mapped character is joined with no
        // separator.
        return CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; failed
     * deletes are ignored.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    this.deleteRecursively(child);
                }
            }
        }

        file.delete();
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream; neither stream is closed
     * here, so callers close both.
     */
    public final void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];

        int readLen;
        while ((readLen = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, readLen);
        }

    }

    public final void unzip(File zipFile, File destDir) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
        // Canonical paths resolve ".." segments and links, so the containment check below compares
        // real locations.
        String destPath = destDir.getCanonicalPath();

        for (ZipEntry entry = zipInputStream.getNextEntry(); entry != null; entry = zipInputStream.getNextEntry()) {
            File file = new File(destDir, entry.getName());
            // Skip entries that would be written outside the target directory
            String entryPath = file.getCanonicalPath();
            if (!entryPath.equals(destPath) && !entryPath.startsWith(destPath + File.separator)) {
                zipInputStream.closeEntry();
                continue;
            }
            if (entry.isDirectory()) {
                file.mkdirs();
            } else {
                FileOutputStream fos = new FileOutputStream(file);
                copyStream(zipInputStream, fos);
                fos.close();
            }

            zipInputStream.closeEntry();
        }

        zipInputStream.close();
    }

    public final String stripLeadingSlash(String path) {
        // 47 is '/'. Only one leading slash is removed, so "//x" becomes "/x", and an empty string
        // is returned as is.
        return path.length() > 0 && StringsKt.first(path) == 47 ? StringsKt.drop(path, 1) : path;
    }

    /**
     * Filter for openCachedStream: a directory whose name does not start with a decoded prefix.
     */
    public static final boolean isUsableCacheDir(File dir) {
        return dir.isDirectory() && !StringsKt.startsWith(dir.getName(), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Filter for keepNewestCacheEntry, with the same test as isUsableCacheDir.
     */
    public static final boolean isCacheEntry(File dir) {
        return dir.isDirectory() && !StringsKt.startsWith(dir.getName(), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    // 只保留最新的缓存目录，删除其他目录
    public final void keepNewestCacheEntry(Context context) {
        File cacheDir = context.getCacheDir();
        // listFiles gives null when the directory is missing, and then no cleanup happens.
        File[] itemDirs = (new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}))).listFiles(WebResourceCache::isCacheEntry);
        if (itemDirs != null && itemDirs.length != 0) {
            File targetFile = null;

            if (itemDirs.length != 0) {
                // Same newest-by-lastModified choice as openCachedStream, so the set that is kept
                // is the one reads use.
                targetFile = itemDirs[0];
                int lastIndex = ArraysKt.getLastIndex(itemDirs);
                if (lastIndex != 0) {
                    long lastModifiedTime = targetFile.lastModified();
                    IntRange range = new IntRange(1, lastIndex);

                    for (int index : range) {
                        File candidate = itemDirs[index];
                        long modifiedTime = candidate.lastModified();

                        if (lastModifiedTime < modifiedTime) {
                            lastModifiedTime = modifiedTime;
                            targetFile = candidate;
                        }
                    }
                }
            }

            // delete old dirs
            for (File element : itemDirs) {
                if (!Intrinsics.areEqual(element, targetFile)) {
                    deleteRecursively(element);
                }
            }

        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable propagate unwrapped; the
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
