/*
 * Adds the payment page's returned string to the shared result; data is null until set.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 支付结果，data 为支付页返回的结果，取消时为 back
 */
public class PayParam extends BaseParam {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
