/*
 * Transforms a byte payload step by step, each step replacing the held data and returning this so
 * the calls can chain. withLengthPrefix adds a two-byte length, and compress applies raw deflate.
 * encodeFrame XORs the bytes and wraps them in a header with version, length and CRC32. toBytes
 * returns the current data, so the order of the calls decides the final layout.
 */
package sdk.core.account.remote.http;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import Zennolor.g2iaao21.IoUtils;

public class PacketBuilder {
    public byte[] data;

    public PacketBuilder(byte[] data) {
        this.data = data;
    }

    public PacketBuilder withLengthPrefix() {
        // 转化数据
        ByteArrayOutputStream respContent = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(respContent);
        try {
            // writeShort keeps only the low 16 bits, so lengths above 65535 wrap, and 70000 is
            // written as 4464.
            dos.writeShort(data.length & 0xFFFF);
            dos.write(data);
            dos.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            IoUtils.closeQuietly(respContent);
            IoUtils.closeQuietly(dos);
        }
        // The buffer is read after closing, since a ByteArrayOutputStream still returns its
        // contents once closed.
        data = respContent.toByteArray();
        return this;
    }

    /**
     * The frame is one version byte (only the low 8 bits of version), a big-endian int length, a
     * big-endian int CRC32, then the payload.
     */
    public PacketBuilder encodeFrame(int version, int xorKey) {
        ByteArrayOutputStream respContent = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(respContent);
        try {
            dos.write(version);//写协议版本
            int dataLen = data.length;
            dos.writeInt(dataLen);//写数据包长度
            //加密

            for (int i = 0; i < data.length; i++) {
                // The XOR changes the held array in place, so an array passed to the constructor
                // is altered too. Only the low 8 bits of xorKey matter: 0x41 with key 0x20 gives
                // 0x61.
                data[i] = (byte) (data[i] ^ xorKey);
            }
            //计算CRC
            CRC32 crc32 = new CRC32();

            // The checksum covers the XORed bytes, not the original ones.
            crc32.update(data);

            // The unsigned 32-bit CRC is cast to int so that its bits are written unchanged.
            int crcVal = (int) crc32.getValue();
            dos.writeInt(crcVal);
            //把真实数据写进去
            dos.write(data);
            dos.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            IoUtils.closeQuietly(respContent);
            IoUtils.closeQuietly(dos);
        }
        data = respContent.toByteArray();
        return this;
    }

    public byte[] toBytes() {
        return data;
    }

    public PacketBuilder compress() {
        //压缩
        Deflater def = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream respContent = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(respContent, def);
        try {
            dos.write(data);
        } catch (Exception e) {
            logError(e);
        }
        try {
            // finish() must run before the buffer is read, or the last compressed block is
            // missing.
            dos.finish();
            dos.flush();
        } catch (IOException e) {
            logError(e);
        } finally {
            IoUtils.closeQuietly(dos);
            IoUtils.closeQuietly(respContent);
            // close() does not end a Deflater that was handed to the stream, so its native memory
            // is freed here.
            def.end();
        }
        data = respContent.toByteArray();
        return this;
    }

    public static void logError(final Throwable e) {

        // TODO: 记录日志

    }
}
