/*
 * Response extending ResultBase that pairs a random string with a long time value; the class only
 * stores both and checks neither.
 */
package cn.com.daltator.sfa.api.model.contract;

import cn.com.daltator.lib_module.bean.ResultBase;

/**
 * 校验驳回工牌的随机字符串
 */

public class ResultGetEmpRejectRand extends ResultBase{

    private String rand;
    private long time;

    public String getRand() {
        return rand;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
