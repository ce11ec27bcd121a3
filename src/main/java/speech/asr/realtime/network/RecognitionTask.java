/*
 * Runs one real-time recognition on whatever thread calls run(). It starts the audio source and
 * reads chunks while running is true, reports each chunk and its volume, turns the chunk into
 * bytes and sends it. When the loop ends it stops the source and, unless released, sends a final
 * empty packet. setRecognitionListener and start must both be called before run(), because run
 * uses both listeners without null checks.
 */
package speech.asr.realtime.network;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import app.audio.capture.AudioSource;
import app.core.sdk.error.ServiceException;
import app.model.Record;
import app.settings.ConnectionConfig;
import ctt.cctc2o.callback.AudioListener;
import ctt.cctc2o.callback.RecognitionListener;
import ctt.cctc2o.encoder.AsrEncoder;
import okhttp3.OkHttpClient;
import speech.asr.realtime.model.RecognitionRequest;
import speech.asr.realtime.sign.Signer;

/**
 * 一次实时识别：从音频来源按块（chunkSize 毫秒，16 kHz 单声道）读取，交给音频回调，
 * 编码后发给识别服务，服务的应答交给识别回调。cancel() 结束录音并取最终结果，release() 直接丢弃。
 */
public final class RecognitionTask implements Runnable {
    public final RecognitionRequest request;
    public final RecognitionConfig config;
    public RecognitionListener listener;
    public AudioListener audioListener;
    /**
     * Both flags are volatile, so cancel() or release() from another thread stops the loop at its
     * next check.
     */
    public volatile boolean running = true;
    public volatile boolean released;

    public RecognitionTask(RecognitionRequest request, ConnectionConfig connectionConfig, RecognitionConfig config,
                           Record record, OkHttpClient client, Signer signer) {
        this.request = request;
        this.config = config;
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    public void start(AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    public void cancel() {
        running = false;
    }

    public void release() {
        released = true;
        running = false;
    }

    @Override
    public void run() {
        AudioSource source = config.getAudioSource();
        try {
            // A failed start goes to the recognition listener and ends the task before the audio
            // listener hears anything.
            source.start();
        } catch (ServiceException e) {
            listener.onRecognitionError(request, e, null, e.getMessage());
            return;
        }
        AsrService service = new AsrService();
        audioListener.onStart(request);
        // The buffer holds 16 samples per millisecond: chunkSize 40 gives 640 shorts and a
        // 1280-byte voice buffer at two bytes per sample.
        short[] buffer = new short[16 * config.getChunkSize()];
        byte[] voice = new byte[buffer.length * 2];
        int seq = 0;
        while (running) {
            int n = source.read(buffer, 0);
            // A negative count ends the loop just as cancel does, so the final result is still
            // sent unless the task was released. A zero count reads again.
            if (n < 0) break;
            if (n == 0) continue;
            audioListener.onAudioChunk(buffer, n);
            audioListener.onVolume(request, volume(buffer, n));
            int len = n * 2;
            if (config.isCompressed()) {
                // Only the n valid samples are copied. The encoder writes into voice and returns
                // the byte count to send.
                len = AsrEncoder.getInstance().encode(Arrays.copyOf(buffer, n), voice);
            } else {
                // The raw path writes the n samples little-endian, so len stays n * 2.
                ByteBuffer.wrap(voice).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(buffer, 0, n);
            }
            // seq is passed and then incremented, so partial results are numbered 0, 1, 2 and so
            // on, and the final send uses the next number.
            listener.onPartialResult(request, service.send(voice, len, seq, false), seq++);
        }
        source.stop();
        // released skips the final send and the stop and finish callbacks, while cancel alone
        // still delivers them.
        if (released) {
            return;
        }
        audioListener.onStop();
        // The final send has length 0 and the last-packet flag set.
        listener.onResult(request, service.send(voice, 0, seq, true), seq);
        audioListener.onFinish(request);
    }

    // Peak level of the chunk, 0..100
    public static int volume(short[] data, int n) {
        int max = 0;
        for (int i = 0; i < n; i++) {
            max = Math.max(max, Math.abs(data[i]));
        }
        // Integer scaling: a peak of 16384 gives 50. A sample of -32768 widens to int before
        // Math.abs, giving 32768, so the top value is 100.
        return max * 100 / 32768;
    }
}
