/*
 * Holds one recognition request's audio source. The field and getter return the same reference.
 */
package speech.asr.realtime.model;

import app.audio.capture.AudioSource;

/**
 * 一次识别请求：音频从 audioSource 读取
 */
public class RecognitionRequest {
    public final AudioSource audioSource;

    public RecognitionRequest(AudioSource audioSource) {
        this.audioSource = audioSource;
    }

    public AudioSource getAudioSource() {
        return audioSource;
    }
}
