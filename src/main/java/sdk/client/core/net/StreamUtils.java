/*
 * Reads whole streams into byte arrays, optionally decompressing raw-deflate or gzip data first.
 * Every method reports failure by returning null instead of throwing.
 */
package sdk.client.core.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import common.support.io.util.CloseUtils;

public class StreamUtils {

    /**
     * 解压流
     */
    public static byte[] inflate(InputStream in) {
        // 字节输入流
        InputStream inflaterInputStream = null;
        try {
            // 实例化inflaterInputStream
            inflaterInputStream = new InflaterInputStream(in,
                    new Inflater(true));
            // 读取并返回全部字节
            return readAllBytes(inflaterInputStream);
        } catch (Exception e) {
            return null;
        } finally {
            CloseUtils.close(null);
            CloseUtils.closeInput(inflaterInputStream);
        }
    }

    /**
     * 解压缩 gzip 流
     *
     * @return 返回解压后的内容
     */
    public static byte[] gunzip(InputStream in) {

        GZIPInputStream gunzip = null;
        ByteArrayOutputStream out = null;
        byte[] result = null;

        try {
            byte[] buffer = new byte[1024];
            // GZIPInputStream reads the gzip header here, so input that is not gzip throws at once
            // and the method returns null.
            gunzip = new GZIPInputStream(in);

            // 初始化字节输出流的大小
            out = new ByteArrayOutputStream(gunzip.available());
            int off = 0;
            // 读取输入流
            while ((off = gunzip.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, off);
            }
            out.flush();
            result = out.toByteArray();
        } catch (Exception e) {
        } finally {
            CloseUtils.closeInput(gunzip);
            CloseUtils.closeOutput(out);
        }
        return result;
    }

    /**
     * 读取所有字节。
     *
     * @return 读取失败时返回 null
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        byte[] b = null;
        ByteArrayOutputStream out = null;
        try {
            // available() only sizes the buffer at first; it grows as needed.
            out = new ByteArrayOutputStream(inputStream.available());
            byte[] buf = new byte[8000];
            int len = 0;
            // Copies in chunks of up to 8000 bytes until read returns -1 at end of stream. Any
            // exception discards the partial data and leaves b null.
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
            b = out.toByteArray();
        } catch (Exception ex) {
        } finally {
            CloseUtils.close(null);
            CloseUtils.close(null);
            CloseUtils.closeOutput(out);
        }
        return b;
    }

}
