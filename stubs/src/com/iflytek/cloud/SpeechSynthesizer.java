// Stand-in for iFlytek MSC's speech synthesiser (not served; the speech engine is not rebuilt): it plays no sound
// and reports each text as spoken.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {

    public static SpeechSynthesizer createSynthesizer(Context context) {
        return new SpeechSynthesizer();
    }

    public void startSpeaking(String text, SynthesizerListener listener) {
        listener.onSpeakBegin();
        listener.onCompleted(text == null || text.isEmpty() ? new SpeechError(20009, "文本为空") : null);
    }

    public void stopSpeaking() {
    }

    public void destroy() {
    }
}
