/*
 * Helpers for building and keying requests. They read the Android ID, encode operator names into a
 * FlatBuffers packet, and read a versioned cached file from app storage. They also find which
 * network interface owns an address and build a key from a URL, the package name CRC32 and the app
 * version. The Android ID, cached-file and interface lookups return null on failure instead of
 * throwing.
 */
package app.http.util;

import android.content.Context;
import android.provider.Settings;

import app.base.io.util.IoUtils;
import app.http.collect.RouteInfo;
import app.collect.TypedBlob;
import priberen.ei.packet.PacketWriter;
import priberen.galnonix.device.AppInfoUtil;
import priberen.galnonix.device.OperatorInfo;

import sdk.app.core.host.StringDecoder;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.CRC32;

public class RequestUtils {
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), new String(new byte[0], Charset.defaultCharset()));
        } catch (Exception unused) {
            return null;
        }
    }

    public static byte[] extractBytes(FlatBufferBuilder packetBuffer) {
        // FlatBufferBuilder fills its buffer from the end backwards, so the finished data starts
        // at the buffer's position and offset() gives its size; array() needs a heap-backed
        // buffer.
        ByteBuffer buffer = packetBuffer.dataBuffer();
        byte[] array = buffer.array();
        int position = buffer.position();
        int size = packetBuffer.offset();
        byte[] bytes = new byte[size];
        System.arraycopy(array, position, bytes, 0, size);
        return bytes;
    }

    /** Reads a cached file whose first byte is a version; returns null unless that version is newer than the given one. */
    public static TypedBlob readCachedFile(Context context, String fileName, byte version) {
        InputStream input = null;
        ByteArrayOutputStream output = null;
        try {
            // A missing file makes openFileInput throw FileNotFoundException, an IOException, so
            // the method returns null.
            input = context.openFileInput(fileName);
            output = new ByteArrayOutputStream();
            if (input != null) {
                // read() returns -1 on an empty file, which becomes byte -1, so the signed compare
                // treats it as older than any version from 0 up. Version bytes above 127 become
                // negative. For example, version 3 with a file byte of 5 returns the remaining
                // bytes tagged 5.
                byte fileVersion = (byte) input.read();
                if (version < fileVersion) {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int count = input.read(buffer);
                        if (count < 0) {
                            break;
                        }
                        output.write(buffer, 0, count);
                    }
                    return new TypedBlob(fileVersion, output.toByteArray());
                }
            }
            return null;
        } catch (IOException unused) {
            return null;
        } finally {
            IoUtils.closeInput(input);
            IoUtils.closeOutput(output);
        }
    }

    public static int toIntOrZero(FlatBufferBuilder packetBuffer, String value) {
        return value == null ? 0 : packetBuffer.createString(value);
    }

    public static byte[] encodeRequest(RouteInfo routeInfo) {
        Context context = routeInfo.getContext();
        FlatBufferBuilder packetBuffer = new FlatBufferBuilder(0);
        String cachedNetworkOperator = OperatorInfo.getCachedNetworkOperator();
        String cachedSimOperator = OperatorInfo.getCachedSimOperator();
        // FlatBuffers strings must be created before a table is started; the arguments, including
        // both createString calls, are evaluated before writeAll builds the table.
        packetBuffer.finish(PacketWriter.writeAll(packetBuffer, 0, 0, toIntOrZero(packetBuffer, cachedNetworkOperator), toIntOrZero(packetBuffer, cachedSimOperator)));
        return extractBytes(packetBuffer);
    }

    public static String findInterfaceName(InetAddress inetAddress) {
        try {
            // getNetworkInterfaces can return null when no interface exists; the
            // NullPointerException that follows is caught and null is returned. Otherwise the
            // first interface holding an equal address wins.
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
                Enumeration inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    if (inetAddress.equals((InetAddress) inetAddresses.nextElement())) {
                        return networkInterface.getDisplayName();
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String buildKey(Context context, String url) {
        String packageName = context.getPackageName();
        int appVersion = AppInfoUtil.getAppVersion(context);
        CRC32 crc32 = new CRC32();
        crc32.update(packageName.getBytes());
        StringBuilder sb = new StringBuilder();
        int queryIndex = url.indexOf('?');
        // Picks one of three format patterns by where '?' sits: 'a/b?' ends with it, 'a/b?x=1' has
        // it inside, and 'a/b' or '?x' falls to the last. Each pattern receives the URL, the
        // package CRC32 as an unsigned long and the app version, formatted with Locale.US so the
        // digits stay ASCII.
        if (queryIndex == url.length() - 1) {
            sb.append(String.format(Locale.US, new StringBuilder(StringDecoder.decode(new byte[0], new byte[0])).toString(), new Object[]{url, Long.valueOf(crc32.getValue()), Integer.valueOf(appVersion)}));
        } else if (queryIndex > 0) {
            sb.append(String.format(Locale.US, new StringBuilder(StringDecoder.decode(new byte[0], new byte[0])).toString(), new Object[]{url, Long.valueOf(crc32.getValue()), Integer.valueOf(appVersion)}));
        } else {
            sb.append(String.format(Locale.US, new StringBuilder(StringDecoder.decode(new byte[0], new byte[0])).toString(), new Object[]{url, Long.valueOf(crc32.getValue()), Integer.valueOf(appVersion)}));
        }
        return sb.toString();
    }
}
