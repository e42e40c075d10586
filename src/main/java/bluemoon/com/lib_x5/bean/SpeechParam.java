/*
 * Returns recognized speech text.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 语音识别的文字
 */
public class SpeechParam extends BaseParam {
    private String data;

    public SpeechParam(String data) {
        // Success only when the text is non-null and non-empty, so an empty recognition result
        // reads as failure.
        super(data != null && !data.isEmpty());
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
