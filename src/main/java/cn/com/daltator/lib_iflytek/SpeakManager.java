/*
 * Holds one lazily created speech synthesizer that speaks text on request, stopping any speech in
 * progress first. It logs whether each utterance finished or failed.
 */
package cn.com.daltator.lib_iflytek;

import android.content.Context;

import cn.com.daltator.liblog.LogUtils;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 语音播报（文字转语音）
 */
public class SpeakManager {
    private static SpeakManager instance;
    private SpeechSynthesizer synthesizer;

    public static synchronized SpeakManager getInstance() {
        if (instance == null) {
            instance = new SpeakManager();
        }
        return instance;
    }

    /**
     * 播报文字，正在播报的内容被打断
     */
    public void startSpeaking(Context context, final String text) {
        if (synthesizer == null) {
            synthesizer = SpeechSynthesizer.createSynthesizer(context.getApplicationContext());
        }
        synthesizer.stopSpeaking();
        synthesizer.startSpeaking(text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
            }

            @Override
            public void onCompleted(SpeechError error) {
                // A non-null error marks a failed utterance and its code and description go to the
                // error log; otherwise the spoken text is logged at debug level.
                if (error != null) {
                    LogUtils.e("speak error " + error.getErrorCode() + ": " + error.getErrorDescription());
                } else {
                    LogUtils.d("spoke: " + text);
                }
            }
        });
    }

    public void destroy() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            // Clearing the field lets the next startSpeaking create a fresh synthesizer.
            synthesizer = null;
        }
    }
}
