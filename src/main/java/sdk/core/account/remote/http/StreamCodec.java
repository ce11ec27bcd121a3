/*
 * Reads whole streams into byte arrays, either as they are or after raw deflate or gzip
 * decompression. inflate wraps its input and delegates to readAll, while gunzip runs its own copy
 * loop. Every method returns null instead of throwing when reading or decoding fails, so callers
 * must check for null.
 */
package sdk.core.account.remote.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.common.util.io.CloseUtils;


/**
 * 字节和字符串编解码工具
 */
public class StreamCodec {

    /**
     * 读取输入流中所有字节
     *
     * @param is 读取输入流
     * @return 所有字节数组
     */
    public static byte[] readAll(InputStream is) {
        ByteArrayOutputStream baos = null;
        try {
            // available() is only a sizing hint; the output buffer grows as more bytes are copied.
            baos = new ByteArrayOutputStream(is.available());
            byte[] buf = new byte[8000];
            int n;
            // Reading stops when read reports end of stream with -1.
            while ((n = is.read(buf)) > 0) {
                baos.write(buf, 0, n);
            }
            baos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            CloseUtils.closeQuietly(null);
            CloseUtils.closeQuietly(null);
            CloseUtils.closeOutput(baos);
        }
    }

    /**
     * Inflate解压（原始deflate数据，无zlib头），返回全部字节
     *
     * @param inputByte 输入压缩字节
     * @return 解压字节数组
     */
    public static byte[] inflate(InputStream inputByte) {
        InflaterInputStream inflaterInputStream = null;
        try {
            // Inflater(true) expects raw deflate data with no zlib header or checksum, so it does
            // not read zlib-wrapped input.
            inflaterInputStream = new InflaterInputStream(inputByte, new Inflater(true));
            return readAll(inflaterInputStream);
        } catch (Exception e) {
            return null;
        } finally {
            CloseUtils.closeQuietly(null);
            CloseUtils.closeInput(inflaterInputStream);
        }
    }

    /**
     * Gzip解码
     *
     * @param inputStream 输入流
     * @return 解码后字节数组
     */
    public static byte[] gunzip(InputStream inputStream) {
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // The constructor reads the gzip header at once, so input that is not gzip fails here
            // and null is returned.
            gzipInputStream = new GZIPInputStream(inputStream);
            byteArrayOutputStream = new ByteArrayOutputStream(gzipInputStream.available());
            byte[] bytes = new byte[1024];
            int len;
            while ((len = gzipInputStream .read(bytes, 0, 1024)) != -1) {
                byteArrayOutputStream.write(bytes, 0, len);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            // Corrupt or truncated data also returns null, and any bytes already decoded are
            // discarded.
            return null;
        } finally {
            CloseUtils.closeInput(gzipInputStream);
            CloseUtils.closeOutput(byteArrayOutputStream);
        }
    }

}
