/*
 * Holds the app details sent back to the page after setAppInfo, on top of the success flag and
 * message from BaseParam. Each field starts unset and is filled through its setter before the
 * object is sent back.
 */
package bluemoon.com.lib_x5.bean;

/**
 * setAppInfo 回传的APP信息
 */
public class AppInfoParam extends BaseParam {
    private String source;
    private String token;
    private String deviceToken;
    private String cuid;
    /**
     * The only numeric field, so an unset value reads as 0 rather than null.
     */
    private int barHeight;
    private String version;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public int getBarHeight() {
        return barHeight;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
