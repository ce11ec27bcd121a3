/*
 * The fixed set of failure causes for real-time recognition.
 */
package speech.asr.realtime.exception;

/**
 * 识别出错的原因
 */
public enum ErrorCode {
    AUDIO_RECOGNIZE_REQUEST_NULL,
    AUDIO_SOURCE_DATA_NULL,
    AUDIO_RECORD_START_FAILED
}
