/*
 * Resets a password with an SMS verification code for the account and mobile passed in the launch
 * intent, and returns RESULT_OK to the caller on success. A countdown on the get-code button
 * starts at entry from the intent's time and again after each successful code request; it keeps
 * the button disabled until it ends. The countdown's end is stored as a wall-clock timestamp, so
 * it can be cancelled in onPause and rebuilt with the remaining time in onResume. The policy
 * fetched for the account drives the hint, the tips and the regex check before the reset request
 * is sent. An atomic flag blocks duplicate code requests until one finishes.
 */
package cn.com.daltator.sfa.module.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.lib_widget.module.form.BMAngleBtn1View;
import cn.com.daltator.lib_widget.module.form.BMEditText;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.http.SfaApi;
import cn.com.daltator.sfa.api.model.account.ResultGetVerifyCode;
import cn.com.daltator.sfa.api.model.account.ResultPasswordPolicy;
import cn.com.daltator.sfa.module.base.BaseFragmentActivity;
import cn.com.daltator.sfa.utils.auth.PasswordPolicyUtil;

import com.bluemoon.lib_sdk.utils.KeyBoardUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseFragmentActivity {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.et_valid_code)
    BMEditText etValidCode;
    @BindView(R.id.et_new_psw)
    BMEditText etNewPsw;
    @BindView(R.id.et_confirm_psw)
    BMEditText etConfirmPsw;
    @BindView(R.id.btn_get_code)
    BMAngleBtn1View btnGetCode;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.v_pwd_tip)
    View vPwdTip;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;

    /**
     * Used to tell the code request from the reset request in onSuccessResponse and
     * onFinishResponse.
     */
    private final int REQUEST_GET_VERIFY_CODE = 1;
    private final int REQUEST_RESET_PASSWORD = 2;
    /**
     * The countdown currently running; it is replaced by startTimeCount and rebuilt in onResume.
     */
    private TimeCount timeCount;
    /**
     * Set while a verify-code request is in flight and cleared in onFinishResponse.
     */
    private AtomicBoolean isGetCode = new AtomicBoolean(false);

    private ResultPasswordPolicy mResultPasswordPolicy;

    /**
     * The countdown length in seconds. It comes first from the intent and later from each code
     * response.
     */
    private long time;
    private String account;
    private String mobile;

    /**
     * 启动页面
     */
    public static void startAct(Activity act, String account, String mobile, long time, int requestCode) {
        // These extras are read back under the same keys in onBeforeSetContentLayout.
        Intent intent = new Intent(act, ResetPasswordActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("mobile", mobile);
        intent.putExtra("time", time);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
        // If "time" is missing it defaults to 0, which gives a zero-length countdown that finishes
        // at once and leaves the get-code button enabled.
        time = getIntent().getLongExtra("time", 0);
        account = getIntent().getStringExtra("account");
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.reset_pwd_title);
    }

    @Override
    public void initView(View contextView) {
        // The countdown starts on entry from the caller's time, before any code has been requested
        // on this screen.
        startTimeCount();
        final TextWatcher watcherMobile = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validParamter();
            }
        };
        etValidCode.addTextChangedListener(watcherMobile);
        etNewPsw.addTextChangedListener(watcherMobile);
        etConfirmPsw.addTextChangedListener(watcherMobile);
    }

    @Override
    public void initData() {
        updatePasswordPolicyRequest();
    }


    /**
     * 获取密码规则配置
     */
    private void updatePasswordPolicyRequest() {
        // The policy is looked up by the account from the intent.
        PasswordPolicyUtil.getPolicy(account, new Function1<ResultPasswordPolicy, Unit>() {
            @Override
            public Unit invoke(ResultPasswordPolicy resultPasswordPolicy) {
                // Assigned before the null check, so a null result turns off the regex validation
                // on confirm.
                mResultPasswordPolicy = resultPasswordPolicy;
                if (resultPasswordPolicy != null) {
                    if (resultPasswordPolicy.getPolicyDto() != null && !TextUtils.isEmpty(resultPasswordPolicy.getPolicyDto().getPassRulesDesc())) {
                        //设置密码规则提示
                        etNewPsw.setHint(resultPasswordPolicy.getPolicyDto().getPassRulesDesc());
                    }
                    if (resultPasswordPolicy.getPswTips() != null && resultPasswordPolicy.getPswTips().size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (String tip : resultPasswordPolicy.getPswTips()) {
                            builder.append(tip);
                            builder.append("\n");
                        }
                        tvTipContent.setText(builder.toString());
                        vPwdTip.setVisibility(View.VISIBLE);
                    }
                }
                return null;
            }
        });
    }

    @OnClick({R.id.btn_get_code, R.id.btn_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        KeyBoardUtil.hideIM(v);
        switch (v.getId()) {
            case R.id.btn_get_code:
                // 请求未结束前不重复获取验证码
                if (isGetCode.compareAndSet(false, true)) {
                    SfaApi.getVerifyCode(account, mobile, getNewHandler(REQUEST_GET_VERIFY_CODE, ResultGetVerifyCode.class));
                }
                break;
            case R.id.btn_confirm:
                String newPsw = etNewPsw.getText().toString();
                String confirmPsw = etConfirmPsw.getText().toString();
                String validCode = etValidCode.getText().toString();


                // The whole new password must match the policy pattern; the check is skipped when
                // no pattern is available.
                if (mResultPasswordPolicy != null && mResultPasswordPolicy.getPolicyDto() != null && !TextUtils.isEmpty(mResultPasswordPolicy.getPolicyDto().getPassRulesReg()) && !newPsw.matches(mResultPasswordPolicy.getPolicyDto().getPassRulesReg())) {
                    toast(mResultPasswordPolicy.getPolicyDto().getPassRulesMsg());
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!confirmPsw.equals(newPsw)) {
                    toast(getString(R.string.login_same_psw));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showWaitDialog();
                // Sends the account, mobile, new password and code as typed. Unlike the modify
                // screen, no token is sent.
                SfaApi.resetPassword(account, mobile, newPsw, validCode, getNewHandler(REQUEST_RESET_PASSWORD, ResultBase.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onFinishResponse(int requestCode) {
        // The flag is cleared here rather than in onSuccessResponse, so another code can be
        // requested once the current request finishes.
        super.onFinishResponse(requestCode);
        if (requestCode == REQUEST_GET_VERIFY_CODE) {
            isGetCode.set(false);
        }
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {
        if (requestCode == REQUEST_GET_VERIFY_CODE) {
            toast(getString(R.string.sms_send_successful));
            // The cast holds because the handler was registered with ResultGetVerifyCode.class. If
            // the server returns 60, a new 60-second countdown starts.
            time = ((ResultGetVerifyCode) result).getTime();
            startTimeCount();
        } else if (requestCode == REQUEST_RESET_PASSWORD) {
            toast(R.string.login_reset_success);
            // The result goes back to the caller that used startActivityForResult with its request
            // code.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 验证输入参数
     */
    private void validParamter() {
        // As on the modify screen, whitespace-only text counts as empty, but here the verification
        // code takes the place of the current password.
        boolean canSubmit = !TextUtils.isEmpty(etValidCode.getText().toString().trim()) && !TextUtils.isEmpty(etNewPsw.getText().toString().trim()) && !TextUtils.isEmpty(etConfirmPsw.getText().toString().trim());
        btnConfirm.setEnabled(canSubmit);
        btnConfirm.setBackgroundResource(canSubmit ? R.drawable.bg_main_color_shape : R.drawable.bg_gray_color_shape);
    }


    /**
     * The wall-clock time in ms at which the countdown ends, with -1 meaning no countdown.
     * startTimeCount with time 60 sets it to now plus 60000.
     */
    long timeStamp = -1;

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // A CountDownTimer cannot be resumed, so a new one is built from whatever time is left. If
        // 40 s remained at pause and the user returns 10 s later, startTime is about 30000.
        if (timeStamp > 0) {
            long startTime = timeStamp - System.currentTimeMillis();
            if (startTime > 0) {
                if (timeCount != null) {
                    timeCount.cancel();
                }
                timeCount = new TimeCount(startTime, 1000);
                timeCount.start();
            } else {
                // The countdown expired while the screen was paused, so the button is reset the
                // same way TimeCount.onFinish does it.
                timeStamp = -1;
                btnGetCode.setText(getString(R.string.get_valid_code_again));
                btnGetCode.setEnabled(true);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops ticks while the screen is not visible; onResume recreates the timer
        // from timeStamp.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    private void startTimeCount() {
        // Seconds are converted to ms with 1 s ticks, and timeStamp records the absolute end for
        // onResume.
        timeCount = new TimeCount(time * 1000, 1000);
        timeStamp = System.currentTimeMillis() + time * 1000;
        timeCount.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


    /**
     * An inner, non-static class so it can update btnGetCode and timeStamp directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Clearing timeStamp stops onResume from building another countdown.
            timeStamp = -1;
            btnGetCode.setText(getString(R.string.get_valid_code_again));
            btnGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The button is disabled on every tick, and the remaining time is shown in whole
            // seconds, so 59500 ms shows as 59.
            btnGetCode.setEnabled(false);
            btnGetCode.setText(getString(R.string.remain_sec, millisUntilFinished / 1000));
        }
    }
}
