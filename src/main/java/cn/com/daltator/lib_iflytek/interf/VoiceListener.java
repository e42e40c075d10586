/*
 * Single callback reporting a voice input outcome with its text.
 */
package cn.com.daltator.lib_iflytek.interf;

/**
 * 语音输入的结果，失败时文字为空串
 */
public interface VoiceListener {
    void onResult(boolean isSuccess, String text);
}
