/*
 * Holds the logged-in user's account, real name and mobile number as plain Serializable
 * properties, with no validation or derived values.
 */
package cn.com.daltator.sfa.api.model;

import java.io.Serializable;

/**
 * 登录用户
 */
public class User implements Serializable {
    private String account;
    private String realName;
    private String mobileNo;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
