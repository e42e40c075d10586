// Stand-in for iFlytek MSC's speech synthesis callback (not served).
package com.iflytek.cloud;

public interface SynthesizerListener {
    void onSpeakBegin();

    void onCompleted(SpeechError error);
}
