/*
 * Holds one set of share content, fixed at construction because there are no setters.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * 分享的内容
 */
public class ShareItem implements Serializable {
    private String shareType;
    private String url;
    private String title;
    private String icon;
    private String describe;
    private String userName;
    private String path;
    private String sharePlatforms;

    /**
     * All eight parameters are strings, so passing two in the wrong order compiles without
     * complaint; keep call sites in the parameter order shown here. sharePlatforms is kept as one
     * string and is not split or checked in this class.
     */
    public ShareItem(String shareType, String url, String title, String icon, String describe, String userName,
                     String path, String sharePlatforms) {
        this.shareType = shareType;
        this.url = url;
        this.title = title;
        this.icon = icon;
        this.describe = describe;
        this.userName = userName;
        this.path = path;
        this.sharePlatforms = sharePlatforms;
    }

    public String getShareType() {
        return shareType;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescribe() {
        return describe;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getSharePlatforms() {
        return sharePlatforms;
    }
}
