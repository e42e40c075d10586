/*
 * Wraps an ID-card recognition result for the H5 page. Success follows data being non-null, while
 * isFront is stored as given, even on failure.
 */
package cn.com.daltator.sfa.api.model.scan;

import bluemoon.com.lib_x5.bean.BaseParam;
import cn.com.daltator.cardocr.lib.bean.IdCardInfo;

/**
 * 身份证识别结果，回传给H5；没有识别结果时 isSuccess 为 false
 */
public class ResultIDCard extends BaseParam {
    //是否人像面
    public boolean isFront;
    public IdCardInfo data;

    public ResultIDCard(IdCardInfo data, boolean isFront) {
        super(data != null, data != null ? "识别成功" : "识别失败");
        this.data = data;
        this.isFront = isFront;
    }
}
