/*
 * Callbacks that follow audio capture for a recognition request: start, raw sample chunks, volume
 * level, stop and finish.
 */
package ctt.cctc2o.callback;

import speech.asr.realtime.model.RecognitionRequest;

public interface AudioListener {

    void onStart(RecognitionRequest req);

    void onAudioChunk(short[] data, int size);

    void onStop();

    void onVolume(RecognitionRequest req, int value);

    void onFinish(RecognitionRequest req);
}
