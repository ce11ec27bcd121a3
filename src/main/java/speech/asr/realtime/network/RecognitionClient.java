/*
 * Runs speech-recognition tasks one at a time while sharing a single OkHttp client across every
 * instance. Construction bumps a static count and builds the shared client on first use. start
 * checks the request and its audio source, builds a RecognitionConfig from the connection
 * settings, and queues a new RecognitionTask on this instance's single-thread executor. close
 * stops the task, shuts the executor down and drops the shared client once the count falls below
 * one.
 */
package speech.asr.realtime.network;

import okhttp3.OkHttpClient;
import app.audio.capture.AudioSource;
import ctt.cctc2o.callback.AudioListener;
import ctt.cctc2o.callback.RecognitionListener;
import speech.asr.realtime.exception.ErrorCode;
import app.core.sdk.error.ServiceException;
import app.settings.ConnectionConfig;
import speech.asr.realtime.model.RecognitionRequest;
import app.model.Pair2;
import app.model.Record;
import speech.asr.realtime.sign.Signer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class RecognitionClient {

    public final ExecutorService executor;

    /**
     * Number of live clients holding the shared httpClient; it is changed only under the class
     * lock.
     */
    public static volatile int clientCount = 0;

    public static volatile OkHttpClient httpClient = null;

    public Record record;

    public final Signer signer;

    public Pair2 timeouts;

    public RecognitionTask currentRequest;

    public RecognitionClient(Record record, Pair2 timeouts, Signer signer) {
        this.record = record;
        // Must be set before getHttpClient runs, because the first client's builder reads these
        // timeouts.
        this.timeouts = timeouts;
        this.signer = signer;
        httpClient = getHttpClient();
        executor = Executors.newSingleThreadExecutor();
    }

    public void close() {
        synchronized (this) {
            stopTask();
            executor.shutdown();
        }

        synchronized (RecognitionClient.class) {
            clientCount--;
            // Two open clients give a count of 2; the first close leaves 1 and keeps the client,
            // and the second reaches 0 and clears it, so the next constructor builds a fresh one.
            if (null != httpClient && clientCount < 1) {
                httpClient = null;
            }
        }
    }

    public boolean stopTask() {
        synchronized (this) {
            if (null != currentRequest) {
                currentRequest.cancel();
                currentRequest = null;
                return true;
            }
            return false;
        }
    }

    /**
     * Calls release on the task, whereas stopTask calls cancel; both return false when there is no
     * current task.
     */
    public boolean cancelTask() {
        synchronized (this) {
            if (null != currentRequest) {
                currentRequest.release();
                currentRequest = null;
                return true;
            }
            return false;
        }
    }

    public void start(RecognitionRequest request, RecognitionListener listener,
                       AudioListener audioListener, ConnectionConfig connectionConfig) {
        synchronized (this) {
            // The error callback receives the null request itself, with no detail or message.
            if (null == request) {
                listener.onRecognitionError(request, new ServiceException(ErrorCode.AUDIO_RECOGNIZE_REQUEST_NULL), null, null);
                return;
            }

            AudioSource audioSource = request.getAudioSource();
            if (null == audioSource) {
                listener.onRecognitionError(request, new ServiceException(ErrorCode.AUDIO_SOURCE_DATA_NULL), null, null);
                return;
            }

            RecognitionConfig.Builder builder = new RecognitionConfig.Builder();
            builder.setTimeoutMs(connectionConfig.getTimeoutMs())
                    .setChunkSize(connectionConfig.getChunkSize())
                    .setEngine(connectionConfig.getEngine())
                    .setLanguage(connectionConfig.getLanguage())
                    .setCompressed(connectionConfig.getCompressed())
                    .setAudioSource(audioSource);

            RecognitionConfig config = builder.build();

            // Overwrites the current reference; the single-thread executor runs this task after
            // any earlier one still occupying its worker.
            currentRequest = new RecognitionTask(request, connectionConfig, config, record, httpClient, signer);
            currentRequest.setRecognitionListener(listener);
            currentRequest.start(audioListener);
            executor.submit(currentRequest);
        }
    }

    public final OkHttpClient getHttpClient() {
        synchronized (RecognitionClient.class) {
            // Incremented on every call, even when the existing client is reused, so each
            // constructor pairs with one decrement in close.
            clientCount++;
            if (null == httpClient) {

                OkHttpClient.Builder httpclientBuilder = new OkHttpClient.Builder();
                httpclientBuilder.followRedirects(false);
                httpclientBuilder.followSslRedirects(false);
                httpclientBuilder.retryOnConnectionFailure(true);
                httpclientBuilder.proxy(null);
                // the certificate is always checked against the ASR service host
                httpclientBuilder.hostnameVerifier(new HostnameVerifier(){
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        HostnameVerifier hv =
                                HttpsURLConnection.getDefaultHostnameVerifier();
                        return hv.verify("asr.cloud.tencent.com", session);
                    }
                });
                // Only the client built first takes these values: first is the connect timeout,
                // second both write and read, in milliseconds.
                httpclientBuilder.connectTimeout(timeouts.getFirst(), TimeUnit.MILLISECONDS);
                httpclientBuilder.writeTimeout(timeouts.getSecond(), TimeUnit.MILLISECONDS);
                httpclientBuilder.readTimeout(timeouts.getSecond(), TimeUnit.MILLISECONDS);

                httpClient = httpclientBuilder.build();
            }
            return httpClient;
        }
    }
}
