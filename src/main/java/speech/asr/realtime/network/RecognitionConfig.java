/*
 * Mutable settings for one recognition task, filled through the nested Builder, whose setters each
 * return the builder for chaining. RecognitionTask reads only the chunk size, the compression flag
 * and the audio source.
 */
package speech.asr.realtime.network;

import app.audio.capture.AudioSource;

/**
 * 一次识别任务的设置：超时、每块音频的毫秒数、引擎、语言、是否压缩、音频来源
 */
public final class RecognitionConfig {
    public int timeoutMs;
    /**
     * The task reads this as milliseconds per chunk and sizes its buffer at 16 samples per
     * millisecond, so 40 gives 640 samples.
     */
    public int chunkSize;
    public String engine;
    public String language;
    public boolean compressed;
    public AudioSource audioSource;

    public int getChunkSize() {
        return chunkSize;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public AudioSource getAudioSource() {
        return audioSource;
    }

    public static class Builder {
        /**
         * build() returns this same object rather than a copy, so setters called after build()
         * still change the built config.
         */
        public final RecognitionConfig config = new RecognitionConfig();

        public Builder setTimeoutMs(int ms) {
            config.timeoutMs = ms;
            return this;
        }

        /**
         * The value is in milliseconds, matching how the task reads chunkSize.
         */
        public Builder setChunkSize(int ms) {
            config.chunkSize = ms;
            return this;
        }

        public Builder setEngine(String engine) {
            config.engine = engine;
            return this;
        }

        public Builder setLanguage(String language) {
            config.language = language;
            return this;
        }

        public Builder setCompressed(boolean compressed) {
            config.compressed = compressed;
            return this;
        }

        public Builder setAudioSource(AudioSource audioSource) {
            config.audioSource = audioSource;
            return this;
        }

        public RecognitionConfig build() {
            return config;
        }
    }
}
