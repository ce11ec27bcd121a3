// Stand-in for Tencent Cloud's real-time speech-recognition server (asr.cloud.tencent.com), which this build
// cannot reach: it takes each chunk of encoded audio and answers as the service does when it hears no words,
// with an empty text.
package speech.asr.realtime.network;

import speech.asr.realtime.model.Result;

public final class AsrService {

    /** Sends len bytes of voice as chunk seq (end: the last one) and returns the service's answer. */
    public Result send(byte[] voice, int len, int seq, boolean end) {
        return new Result("");
    }
}
