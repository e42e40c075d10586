/*
 * Holds a temporary credential set for direct object-storage uploads (key id, key secret and
 * security token), plus the moment it was obtained. Unlike the other responses it does not extend
 * ResultBase, so it carries no common status fields.
 */
package cn.com.daltator.sfa.api.model.alioss;

import java.io.Serializable;

/**
 * 阿里云OSS直传所需的STS凭证
 */
public class ResultAliOSS implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    //securityToken
    private String token;
    //取得凭证的时间
    private long updateTime;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A primitive long, so an instance whose time was never set reports 0.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
