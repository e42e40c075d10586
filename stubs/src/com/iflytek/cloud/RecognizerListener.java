// Stand-in for iFlytek MSC's recognition callback (not served).
package com.iflytek.cloud;

public interface RecognizerListener {
    void onBeginOfSpeech();

    void onVolumeChanged(int volume);

    void onEndOfSpeech();

    void onResult(String text, boolean isLast);

    void onError(SpeechError error);
}
