/*
 * Callbacks received during dictation; the final sentence arrives as one joined string through
 * onResult.
 */
package cn.com.daltator.lib_iflytek.interf;

import com.iflytek.cloud.SpeechError;

/**
 * 语音听写过程的回调
 */
public interface SayingListener {
    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onVolumeChanged(int volume);

    void onResult(String text);

    void onError(SpeechError err);
}
