/*
 * Serializable payload with a single sub field holding the login account.
 */
package cn.com.daltator.sfa.api.model;

import java.io.Serializable;

public class TokenPayload implements Serializable {

    /**
     * 登录帐号
     */
    public String sub;

}
