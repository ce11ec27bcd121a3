/*
 * Wraps a native speech-audio encoder behind a lazily created singleton that holds one static
 * native handle. getInstance creates the instance and initialises the handle for 16 kHz mono,
 * encode compresses PCM samples through it, and release drops the instance and frees the handle.
 * encode and release both lock on the class, so an encode cannot run while the handle is being
 * freed.
 */
package ctt.cctc2o.encoder;

import com.tencent.aai.asr.QcloudAsrRealtimeUtilsNative;

public class AsrEncoder {

    public static volatile AsrEncoder instance;
    public static long nativeHandle;

    public static void release() {
        synchronized (AsrEncoder.class) {
            if (null != instance) {
                instance = null;
                if (0 != nativeHandle) {
                    QcloudAsrRealtimeUtilsNative.uninit(nativeHandle);
                    nativeHandle = 0;
                }
            }
        }
    }
    public static AsrEncoder getInstance() {
        if (null == instance) {
            synchronized (AsrEncoder.class) {
                if (null == instance) {
                    instance =  new AsrEncoder();
                    // Frees any handle left from an earlier init before replacing it, so a second
                    // init does not leave the old one allocated.
                    if (0 != nativeHandle) {
                        QcloudAsrRealtimeUtilsNative.uninit(nativeHandle);
                    }
                    // 初始化，设置采样率和声道数
                    nativeHandle = QcloudAsrRealtimeUtilsNative.init(16000, 1);
                }
            }
        }
        return instance;
    }

    public int encode (short[] data, byte[] encoded) {
        int encodeLen = 0;
        synchronized (AsrEncoder.class) {
            // Returns -1 once release has cleared the handle, so callers must check for a negative
            // length.
            if (0 == nativeHandle) {
                return -1;
            }
            encodeLen = QcloudAsrRealtimeUtilsNative.encode(nativeHandle, data, encoded);
        }

        return encodeLen;
    }
}
