package cn.com.daltator.sfa.api.model.scan;

import bluemoon.com.lib_x5.bean.BaseParam;
import cn.com.daltator.cardocr.lib.bean.BankInfo;

/**
 * 银行卡识别结果，回传给 H5：识别失败时 isSuccess 为 false
 */
public class ResultBankInfo extends BaseParam {
    private final BankInfo data;

    public ResultBankInfo(BankInfo data) {
        super(data != null);
        this.data = data;
    }

    public BankInfo getData() {
        return data;
    }
}
