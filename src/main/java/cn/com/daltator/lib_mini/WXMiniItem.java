/*
 * Holds a mini program to open or share. The three launch fields are always set; the link, title,
 * description and thumbnail are set only by the longer constructor and stay null otherwise. No
 * setters exist.
 */
package cn.com.daltator.lib_mini;

/**
 * 要打开或分享的微信小程序
 */
public class WXMiniItem {
    /**
     * 0、正式版 1、开发版 2、体验版
     */
    private final int miniprogramType;
    private final String userName;
    private final String path;
    private String webpageUrl;
    private String title;
    private String description;
    /**
     * Stored and returned as the same array, so later changes by the caller show through.
     */
    private byte[] thumbData;

    public WXMiniItem(int miniprogramType, String userName, String path) {
        this.miniprogramType = miniprogramType;
        this.userName = userName;
        this.path = path;
    }

    public WXMiniItem(int miniprogramType, String userName, String path, String webpageUrl,
                      String title, String description, byte[] thumbData) {
        // Delegates the three launch fields to the short constructor before setting the share
        // fields.
        this(miniprogramType, userName, path);
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.thumbData = thumbData;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getThumbData() {
        return thumbData;
    }
}
