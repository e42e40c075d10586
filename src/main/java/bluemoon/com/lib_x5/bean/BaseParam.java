/*
 * Carries the success flag and message that every result sent back to the page shares; a new
 * instance is unsuccessful with no message unless a constructor says otherwise.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * 回传给H5的结果基类，以JSON形式作为回调函数的参数
 */
public class BaseParam implements Serializable {
    public boolean isSuccess;
    public String responesMsg;

    public BaseParam() {
    }

    public BaseParam(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public BaseParam(boolean isSuccess, String responesMsg) {
        this.isSuccess = isSuccess;
        this.responesMsg = responesMsg;
    }

    /**
     * isResult and setResult read and write the same public isSuccess field.
     */
    public boolean isResult() {
        return isSuccess;
    }

    public void setResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setResult(boolean isSuccess, String responesMsg) {
        this.isSuccess = isSuccess;
        this.responesMsg = responesMsg;
    }
}
