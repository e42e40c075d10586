/*
 * Lets the signed-in user change their password, then forces a fresh login. When data is
 * initialised, the screen loads the password policy for the current user id; the policy sets the
 * hint on the new-password field, fills the tips panel and supplies the regex that the confirm
 * handler checks. A single text watcher on all three fields turns the confirm button on only when
 * each field holds non-blank text. On confirm, the policy regex is checked first and the match of
 * the two new entries second, and only then is the update request sent. A successful response
 * clears both client-state stores and restarts the task at LoginActivity.
 */
package cn.com.daltator.sfa.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.daltator.lib_module.ClientStateManager;
import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.lib_widget.module.form.BMEditText;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.http.SfaApi;
import cn.com.daltator.sfa.api.model.account.ResultPasswordPolicy;
import cn.com.daltator.sfa.module.account.login.LoginActivity;
import cn.com.daltator.sfa.module.base.BaseFragmentActivity;
import cn.com.daltator.sfa.utils.auth.PasswordPolicyUtil;

import com.bluemoon.lib_sdk.utils.KeyBoardUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseFragmentActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * The three input fields share one watcher, so any edit re-checks all of them.
     */
    @BindView(R.id.et_current_psw)
    BMEditText etCurrentPsw;
    @BindView(R.id.et_new_psw)
    BMEditText etNewPsw;
    @BindView(R.id.et_confirm_psw)
    BMEditText etConfirmPsw;

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.v_pwd_tip)
    View vPwdTip;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;

    /**
     * Passed to getNewHandler so that onSuccessResponse can tell the update-password reply apart
     * from other requests.
     */
    private final int REQUEST_UPDATE_PASSWORD = 1;

    /**
     * Stays null until the policy callback runs, or if it delivers null; while it is null the
     * confirm handler skips the regex check.
     */
    private ResultPasswordPolicy mResultPasswordPolicy;


    /**
     * 启动页面
     */
    public static void startAct(Context context) {
        // No extras are needed, because the policy lookup takes the user id from
        // ClientStateManager.
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.modify_pwd_title);
    }

    @Override
    public void initView(View contextView) {
        // Only afterTextChanged acts, and it re-validates the whole form rather than just the
        // field that changed, so the button state always reflects all three fields.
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
        etCurrentPsw.addTextChangedListener(watcherMobile);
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
        // The policy is looked up by the logged-in user's id.
        PasswordPolicyUtil.getPolicy(ClientStateManager.getUserId(), new Function1<ResultPasswordPolicy, Unit>() {
            @Override
            public Unit invoke(ResultPasswordPolicy resultPasswordPolicy) {
                // Assigned before the null check, so a null result also clears any earlier policy
                // and turns off regex validation.
                mResultPasswordPolicy = resultPasswordPolicy;
                if (resultPasswordPolicy != null) {
                    if (resultPasswordPolicy.getPolicyDto() != null && !TextUtils.isEmpty(resultPasswordPolicy.getPolicyDto().getPassRulesDesc())) {
                        //设置密码规则提示
                        etNewPsw.setHint(resultPasswordPolicy.getPolicyDto().getPassRulesDesc());
                    }
                    // Each tip is followed by a newline, so ["A", "B"] becomes "A\nB\n". The panel
                    // is made visible only when there is at least one tip.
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

    @OnClick({R.id.btn_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        KeyBoardUtil.hideIM(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                String newPsw = etNewPsw.getText().toString();
                String confirmPsw = etConfirmPsw.getText().toString();
                String currentPsw = etCurrentPsw.getText().toString();

                // String.matches needs the whole password to match. With a pattern of "[a-z]{6,}",
                // "abc12" fails and the policy's message is shown. The check is skipped when there
                // is no policy, no policy dto or an empty pattern.
                if (mResultPasswordPolicy != null && mResultPasswordPolicy.getPolicyDto() != null && !TextUtils.isEmpty(mResultPasswordPolicy.getPolicyDto().getPassRulesReg()) && !newPsw.matches(mResultPasswordPolicy.getPolicyDto().getPassRulesReg())) {
                    toast(mResultPasswordPolicy.getPolicyDto().getPassRulesMsg());
                    // Each early return calls onClickEventExit itself, so every onClickEventEnter
                    // stays paired with an exit.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The strings are compared untrimmed, so "abc" and "abc " count as different.
                if (!confirmPsw.equals(newPsw)) {
                    toast(getString(R.string.login_same_psw));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showWaitDialog();
                // The values are sent as typed, untrimmed, together with the session token. The
                // response arrives in onSuccessResponse under REQUEST_UPDATE_PASSWORD.
                SfaApi.updatePassword(getToken(), newPsw, currentPsw, getNewHandler(REQUEST_UPDATE_PASSWORD, ResultBase.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {
        if (requestCode == REQUEST_UPDATE_PASSWORD) {
            toast(R.string.psw_modify_success);
            // Two different ClientStateManager classes are cleared. The imported one is from
            // lib_module, and the second is named in full because its simple name clashes.
            ClientStateManager.clearData();

            cn.com.daltator.sfa.utils.manager.ClientStateManager.clearData();


            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the current task, so Back cannot return to
            // screens from the old session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * 验证输入参数
     */
    private void validParamter() {
        // Because of the trim, whitespace-only input counts as empty. A field holding "  " keeps
        // the button disabled.
        boolean canSubmit = !TextUtils.isEmpty(etCurrentPsw.getText().toString().trim()) && !TextUtils.isEmpty(etNewPsw.getText().toString().trim()) && !TextUtils.isEmpty(etConfirmPsw.getText().toString().trim());
        btnConfirm.setEnabled(canSubmit);
        // The background is swapped alongside the enabled state, so a disabled button also looks
        // gray.
        btnConfirm.setBackgroundResource(canSubmit ? R.drawable.bg_main_color_shape : R.drawable.bg_gray_color_shape);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the traced
        // span.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start and stop of the activity are reported to the application state monitor before
        // the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
