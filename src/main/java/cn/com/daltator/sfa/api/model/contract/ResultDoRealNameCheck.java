/*
 * Response extending ResultBase with one boolean, read through isSendSms and written through
 * setSendSms.
 */
package cn.com.daltator.sfa.api.model.contract;

import cn.com.daltator.lib_module.bean.ResultBase;

/**
 * 实名制校验结果
 */

public class ResultDoRealNameCheck extends ResultBase {

    private boolean isSendSms;

    public boolean isSendSms() {
        return isSendSms;
    }

    public void setSendSms(boolean sendSms) {
        isSendSms = sendSms;
    }
}
