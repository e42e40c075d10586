package cn.com.daltator.sfa.api.model.scan;

import bluemoon.com.lib_x5.bean.BaseParam;
import cn.com.daltator.cardocr.lib.bean.IdCardInfo;

/**
 * 身份证识别结果，回传给 H5：识别失败时 isSuccess 为 false
 */
public class ResultIDCard extends BaseParam {
    private final IdCardInfo data;
    private final boolean isFront;

    public ResultIDCard(IdCardInfo data, boolean isFront) {
        super(data != null);
        this.data = data;
        this.isFront = isFront;
    }

    public IdCardInfo getData() {
        return data;
    }

    public boolean getIsFront() {
        return isFront;
    }
}
