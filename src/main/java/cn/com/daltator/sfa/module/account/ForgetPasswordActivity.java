/*
 * First step of password recovery. The user enters an account, prefilled from the launching
 * intent, and a mobile number, and the next button requests an SMS verification code. After a
 * successful response the screen opens ResetPasswordActivity for a result, passing the account,
 * the mobile and the response's time value. When that screen returns RESULT_OK this one finishes
 * too, so both leave the back stack.
 */
package cn.com.daltator.sfa.module.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.http.SfaApi;
import cn.com.daltator.sfa.api.model.account.ResultGetVerifyCode;
import cn.com.daltator.sfa.module.base.BaseFragmentActivity;

/**
 * 忘记密码：输入账号和绑定手机号获取短信验证码，再到重置密码页设置新密码
 */
public class ForgetPasswordActivity extends BaseFragmentActivity {
    /**
     * Code 1 tags the handler for the verification-code HTTP call. Code 2 identifies the reset
     * screen's activity result.
     */
    private static final int REQUEST_GET_VERIFY_CODE = 1;
    private static final int REQUEST_RESET_PASSWORD = 2;
    private EditText etAccount;
    private EditText etMobile;

    public static void startAct(Context context, String account) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.reset_pwd_title);
    }

    @Override
    public void initView(View rootView) {
        etAccount = findViewById(R.id.et_account);
        etMobile = findViewById(R.id.et_mobile);
        // If the intent has no account extra this gets null, and the field stays empty.
        etAccount.setText(getIntent().getStringExtra("account"));
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            String account = etAccount.getText().toString().trim();
            // Only the account is required. An empty mobile number is still sent.
            if (TextUtils.isEmpty(account)) {
                toast(R.string.login_user_not_empty);
                return;
            }
            showWaitDialog();
            SfaApi.getVerifyCode(account, etMobile.getText().toString().trim(),
                    getNewHandler(REQUEST_GET_VERIFY_CODE, ResultGetVerifyCode.class));
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {
        // requestCode is not checked because the verification-code call is the only request this
        // screen sends. The fields are read again here, so any edits made while the request was
        // running are what the reset screen receives.
        toast(R.string.sms_send_successful);
        ResetPasswordActivity.startAct(this, etAccount.getText().toString().trim(),
                etMobile.getText().toString().trim(), ((ResultGetVerifyCode) result).getTime(), REQUEST_RESET_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when the reset screen reports RESULT_OK. A cancel or back press returns
        // the user here.
        if (requestCode == REQUEST_RESET_PASSWORD && resultCode == Activity.RESULT_OK) finish();
    }
}
