/*
 * Captures microphone audio as 16 kHz mono 16-bit PCM. start creates and starts the AudioRecord,
 * read pulls samples into the caller's buffer, and stop stops and releases it. After stop, read
 * returns -1 and start may be called again.
 */
package app.audio.capture;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.core.sdk.error.ServiceException;
import speech.asr.realtime.exception.ErrorCode;

/**
 * 麦克风音频来源：16 kHz 单声道 16 位 PCM（AudioRecord）
 */
public class MicAudioSource implements AudioSource {
    public AudioRecord audioRecord;

    @Override
    public void start() throws ServiceException {
        // At 16 kHz mono 16-bit, 3200 bytes is 100 ms of audio; a negative error value from
        // getMinBufferSize is also lifted to 3200.
        int size = Math.max(AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // Releases the uninitialised recorder and clears the field before throwing, so
            // isActive is false and read returns -1.
            stop();
            throw new ServiceException(ErrorCode.AUDIO_RECORD_START_FAILED);
        }
        audioRecord.startRecording();
    }

    @Override
    public int read(short[] buf, int pos) {
        // Fills buf from pos to its end and returns the number of shorts read or the recorder's
        // negative error code, or -1 when not started.
        return audioRecord == null ? -1 : audioRecord.read(buf, pos, buf.length - pos);
    }

    @Override
    public void stop() {
        if (audioRecord != null) {
            // Stops only a recording that is running, then always releases and clears the field.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public boolean isActive() {
        return audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
    }
}
