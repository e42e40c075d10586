/*
 * Server-time response; the millisecond timestamp arrives as a String and must be parsed to a
 * number before any arithmetic.
 */
package cn.com.daltator.sfa.api.model.customcamera;

import cn.com.daltator.lib_module.bean.ResultBase;

/**
 * 服务器时间
 */
public class ResultGetNowDate extends ResultBase {
    //毫秒时间戳
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
