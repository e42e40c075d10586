/*
 * Response extending ResultBase whose data carries a token, a refresh token and the account
 * identifier returned alongside them.
 */
package cn.com.daltator.sfa.api.model;

import cn.com.daltator.lib_module.bean.ResultBase;

/**
 * 企业内部刷新token
 */

public class ResultWxWorkToken extends ResultBase {

    public TokenData data;

    public static class TokenData{
        public String token;
        public String refreshToken;
        /**
         * 企业微信通讯录的userId
         */
        public String account;
    }
}
