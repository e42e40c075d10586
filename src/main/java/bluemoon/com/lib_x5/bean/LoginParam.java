/*
 * Returns a native login's token to the page.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 原生登录后回传的token
 */
public class LoginParam extends BaseParam {
    private String token;

    public LoginParam(String token) {
        // Success only when the token is non-null and non-empty.
        super(token != null && !token.isEmpty());
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
