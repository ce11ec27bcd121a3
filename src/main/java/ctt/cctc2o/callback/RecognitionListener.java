/*
 * Callbacks that receive a request's recognition output: final and partial results with a sequence
 * number, plain failures, and errors carrying a service exception with detail.
 */
package ctt.cctc2o.callback;

import speech.asr.realtime.exception.ErrorDetail;
import app.core.sdk.error.ServiceException;
import speech.asr.realtime.model.RecognitionRequest;
import speech.asr.realtime.model.Result;

public interface RecognitionListener {

    void onResult(RecognitionRequest req, Result data, int seq);

    void onPartialResult(RecognitionRequest req, Result data, int seq);

    void onFailure(RecognitionRequest req, String data);

    void onRecognitionError(RecognitionRequest req, ServiceException e, ErrorDetail errorDetail, String message);
}
