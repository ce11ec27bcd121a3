/*
 * Sends one SNTP request over UDP to port 123 and, if a reply arrives within the timeout, stores
 * the server's time in milliseconds since 1970 for getTime. query returns whether that worked;
 * after a failure time keeps its previous value, zero at first.
 */
package sdk.core.base.net;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** A one-shot SNTP query (RFC 4330): the server's time, corrected by half the round trip. */
public class NtpClient {
    public static final int NTP_PORT = 123;
    // Seconds from 1900 (NTP's epoch) to 1970
    public static final long OFFSET_1900_TO_1970 = 2208988800L;

    public long time;

    public boolean query(String host, int timeoutMs) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            // The same 48-byte buffer receives the reply, so the request bytes are overwritten by
            // the server's packet.
            byte[] buffer = new byte[48];
            buffer[0] = 0x1b; // version 3, client mode
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), NTP_PORT);
            // elapsedRealtime is monotonic, so the measured round trip is not affected by changes
            // to the wall clock.
            long requestTicks = SystemClock.elapsedRealtime();
            socket.send(request);
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            // The server's holding time (transmit minus receive) is taken out. For example, 120 ms
            // elapsed with the server holding the packet 20 ms gives a 100 ms round trip, so 50 ms
            // is added.
            long roundTrip = responseTicks - requestTicks - (transmitTime - receiveTime);
            // The server's time at the moment the answer arrived
            time = transmitTime + roundTrip / 2;
            return true;
        } catch (Exception e) {
            // Any failure, a receive timeout or an unknown host included, answers false.
            return false;
        }
    }

    public long getTime() {
        return time;
    }

    /**
     * Reads a big-endian 64-bit NTP timestamp: 32 bits of seconds since 1900, then 32 bits of
     * fraction, converted to milliseconds since 1970. For example, a fraction of 0x80000000 adds
     * 500 ms.
     */
    static long readTimestamp(byte[] buffer, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (buffer[offset + i] & 0xff);
            fraction = (fraction << 8) | (buffer[offset + 4 + i] & 0xff);
        }
        return (seconds - OFFSET_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L;
    }
}
