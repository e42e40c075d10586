/*
 * Inflates a voice-input panel and turns speech-recognition progress into tip text, a pulsing
 * circle animation and one final result callback. show() starts the animation, starts recording
 * through the SayManager singleton and shows the start tip. The end button stops recording and
 * shows the decoding tip. The cancel button abandons the session. The singleton's callbacks reach
 * this view because init() registers it as the singleton's listener during construction. onResult,
 * onError and cancel all finish through dismissWithResult, which stops the animation and then
 * notifies the VoiceListener set with setListener; with none set, the outcome is dropped.
 */
package cn.com.daltator.lib_iflytek.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.daltator.lib_iflytek.R;
import cn.com.daltator.lib_iflytek.SayManager;
import cn.com.daltator.lib_iflytek.interf.SayingListener;
import cn.com.daltator.lib_iflytek.interf.VoiceListener;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.iflytek.cloud.SpeechError;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class VoiceViewRn extends FrameLayout implements View.OnClickListener, SayingListener {
    private TextView txtTips;
    private TextView txtCancel;
    private TextView txtEnd;
    private View viewCircle;

    /**
     * Receives the final (success, text) outcome; it stays null until setListener is called.
     */
    private VoiceListener listener;


    public VoiceViewRn(Context context) {
        super(context);
        init();
    }

    public VoiceViewRn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Attaching to this view makes the layout's children its own, which the findViewById
        // lookups below rely on. getLayoutId runs here during construction, so an override must
        // not read the subclass's own instance fields, which are not yet assigned.
        XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
        txtTips = findViewById(R.id.txt_tips);
        txtCancel = findViewById(R.id.txt_cancel);
        txtEnd = findViewById(R.id.txt_end);
        txtCancel.setOnClickListener(this);
        txtEnd.setOnClickListener(this);
        initAnimView();
        SayManager.getInstance().setListener(this);
    }

    protected int getLayoutId() {
        return R.layout.layout_voice_rn;
    }

    public VoiceViewRn setListener(VoiceListener l) {
        this.listener = l;
        return this;
    }

    /**
     * Subclass hook; startAnim and stopAnim dereference viewCircle, so an override must still
     * assign it.
     */
    protected void initAnimView() {
        viewCircle = findViewById(R.id.view_circle);
    }

    /**
     * Recording starts only after the animation is running; the start tip is posted, so it shows
     * on a later UI-thread pass.
     */
    public void show() {
        startAnim();
        SayManager.getInstance().startSaying(getContext());
        setTips(R.string.voice_start);
    }

    /**
     * Only stops the pulse; it neither hides the view nor stops recording.
     */
    public void dismiss() {
        stopAnim();
    }

    public void dismissWithResult(final boolean isSuccess, final String r) {
        dismiss();
        if (null != listener) {
            listener.onResult(isSuccess, r);
        }
    }

    /**
     * Reports (false, "") — the same values onError reports, so the listener cannot tell a user
     * cancel from a recognition error.
     */
    public void cancel() {
        SayManager.getInstance().cancelSaying();
        dismissWithResult(false, "");
    }

    public void stopSaying() {
        SayManager.getInstance().stopSaying();
        // The decoding tip stays until a result or error ends the session.
        setTips(R.string.voice_decode);
    }

    public void setTips(int texId) {
        // Posting lets speech callbacks on other threads update the text on the UI thread.
        post(() -> txtTips.setText(texId));
    }

    public void setTips(String text) {
        post(() -> txtTips.setText(text));
    }

    @Override
    public void onClick(View v) {
        // The two exit calls at the end run in the reverse order of these enter calls, bracketing
        // the click handling.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        MethodInfo.onClickEventEnter(v, VoiceViewRn.class);
        if (v == txtCancel) {
            cancel();
        } else if (v == txtEnd) {
            stopSaying();
        }
        MethodInfo.onClickEventEnd();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onEndOfSpeech() {
        // Shows the same tip as a manual stop.
        setTips(R.string.voice_decode);
    }

    @Override
    public void onVolumeChanged(int i) {

    }

    @Override
    public void onResult(String text) {
        // This path alone reports success.
        dismissWithResult(true, text);
    }

    @Override
    public void onError(SpeechError err) {
        dismissWithResult(false, "");
    }

    protected void startAnim() {
        // Scales from 1.0 to 1.39 about the view's centre (pivots 0.5, 0.5 of its own size).
        ScaleAnimation scale = new ScaleAnimation(1.0f, 1.39f, 1.0f, 1.39f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(800);
        scale.setRepeatCount(Animation.INFINITE);
        // REVERSE with an 800 ms duration grows for 800 ms and then shrinks for 800 ms, giving a
        // 1.6 s pulse that repeats until cleared.
        scale.setRepeatMode(Animation.REVERSE);
        viewCircle.startAnimation(scale);
    }

    protected void stopAnim() {
        // Posted so it runs on the UI thread when reached from a speech callback.
        post(() -> viewCircle.clearAnimation());
    }
}
