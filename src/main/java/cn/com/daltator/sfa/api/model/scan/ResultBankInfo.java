/*
 * Wraps a bank-card recognition result for the H5 page, deriving success and its message from
 * whether data is non-null.
 */
package cn.com.daltator.sfa.api.model.scan;

import bluemoon.com.lib_x5.bean.BaseParam;
import cn.com.daltator.cardocr.lib.bean.BankInfo;

/**
 * 银行卡识别结果，回传给H5；没有识别结果时 isSuccess 为 false
 */
public class ResultBankInfo extends BaseParam {
    public BankInfo data;

    public ResultBankInfo(BankInfo data) {
        super(data != null, data != null ? "识别成功" : "识别失败");
        this.data = data;
    }
}
