// Stand-in for iFlytek MSC's speech recogniser (not served; the speech engine is not rebuilt). What was said is
// set by -Diflytek.audio=<file> (the text is the file's name without its extension) or -Diflytek.text=<text>;
// it is returned when listening stops. With neither set, stopping reports that nothing was said.
package com.iflytek.cloud;

import android.content.Context;

import java.io.File;

public class SpeechRecognizer {
    private RecognizerListener listener;

    public static SpeechRecognizer createRecognizer(Context context) {
        return new SpeechRecognizer();
    }

    public void startListening(RecognizerListener listener) {
        this.listener = listener;
        listener.onBeginOfSpeech();
    }

    public void stopListening() {
        RecognizerListener l = listener;
        listener = null;
        if (l == null) {
            return;
        }
        l.onEndOfSpeech();
        String audio = System.getProperty("iflytek.audio");
        String text = audio != null ? new File(audio).getName().replaceFirst("\\.[^.]*$", "") : System.getProperty("iflytek.text");
        if (text == null || text.isEmpty()) {
            l.onError(new SpeechError(10118, "您好像没有说话哦"));
        } else {
            l.onResult(text, true);
        }
    }

    public void cancel() {
        listener = null;
    }

    public void destroy() {
        listener = null;
    }
}
