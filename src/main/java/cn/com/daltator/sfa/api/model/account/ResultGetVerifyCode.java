/*
 * Response to an SMS verification-code request, adding only the wait in seconds before another
 * code may be requested.
 */
package cn.com.daltator.sfa.api.model.account;

import cn.com.daltator.lib_module.bean.ResultBase;

/**
 * 短信验证码
 */
public class ResultGetVerifyCode extends ResultBase {
    //重新获取的倒计时(秒)
    private int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
