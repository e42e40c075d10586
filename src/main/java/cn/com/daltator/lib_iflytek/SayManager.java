/*
 * Wraps one shared speech recognizer and forwards its callbacks to whichever SayingListener is
 * set, joining partial results into one sentence. startSaying creates the recognizer if needed and
 * clears the buffer. stopSaying ends recording while results can still arrive, and cancelSaying
 * cancels recognition. destroy releases the recognizer and the listener, so the next start builds
 * a new recognizer.
 */
package cn.com.daltator.lib_iflytek;

import android.content.Context;

import cn.com.daltator.lib_iflytek.interf.SayingListener;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

/**
 * 语音听写（语音转文字），结果交给当前的 SayingListener
 */
public class SayManager implements RecognizerListener {
    /**
     * Created lazily; getInstance is synchronized so concurrent first calls get the same object.
     */
    private static SayManager instance;
    private SpeechRecognizer recognizer;
    private SayingListener listener;
    private final StringBuilder text = new StringBuilder();

    public static synchronized SayManager getInstance() {
        if (instance == null) {
            instance = new SayManager();
        }
        return instance;
    }

    public void setListener(SayingListener listener) {
        this.listener = listener;
    }

    public void startSaying(Context context) {
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createRecognizer(context.getApplicationContext());
        }
        // Clearing the buffer keeps text from an earlier session out of the next result.
        text.setLength(0);
        recognizer.startListening(this);
    }

    /**
     * 停止录音，等待识别结果
     */
    public void stopSaying() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    public void cancelSaying() {
        if (recognizer != null) {
            recognizer.cancel();
        }
    }

    public void destroy() {
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            recognizer = null;
        }
        // With the listener dropped, any callback arriving afterwards reaches nobody.
        listener = null;
    }

    @Override
    public void onBeginOfSpeech() {
        if (listener != null) listener.onBeginOfSpeech();
    }

    @Override
    public void onVolumeChanged(int volume) {
        if (listener != null) listener.onVolumeChanged(volume);
    }

    @Override
    public void onEndOfSpeech() {
        if (listener != null) listener.onEndOfSpeech();
    }

    /**
     * 分段结果拼接，最后一段到达时回调整句
     */
    @Override
    public void onResult(String part, boolean isLast) {
        // Example: parts "he" and then "llo" with isLast set give "hello". Parts arriving while no
        // listener is set are still appended but never delivered.
        text.append(part);
        if (isLast && listener != null) {
            listener.onResult(text.toString());
        }
    }

    @Override
    public void onError(SpeechError error) {
        if (listener != null) listener.onError(error);
    }
}
