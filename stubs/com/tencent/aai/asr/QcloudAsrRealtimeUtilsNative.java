// Stand-in for the native audio encoder of Tencent's real-time ASR SDK (com.tencent.aai), which this build cannot
// fetch: init hands out a handle, encode writes the samples as 16-bit little-endian PCM (no compression) and
// returns the byte count, uninit forgets the handle.
package com.tencent.aai.asr;

public class QcloudAsrRealtimeUtilsNative {
    private static long handles;

    public static synchronized long init(int sampleRate, int channels) {
        return ++handles;
    }

    public static int encode(long handle, short[] data, byte[] encoded) {
        int n = Math.min(data.length, encoded.length / 2);
        for (int i = 0; i < n; i++) {
            encoded[2 * i] = (byte) data[i];
            encoded[2 * i + 1] = (byte) (data[i] >> 8);
        }
        return n * 2;
    }

    public static void uninit(long handle) {
    }
}
