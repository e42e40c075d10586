/*
 * Describes a mini program to open or share, fixed at construction since there are no setters. The
 * three-argument constructor covers opening and leaves the four sharing fields null; the
 * seven-argument one chains to it and then sets those fields, so the opening values are always
 * assigned in one place.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * 微信小程序：打开时只需类型、原始id和路径，分享时另带网页地址、标题、描述和缩略图地址
 *
 * miniprogramType 0、正式版 1、开发版 2、体验版
 */
public class MiniItem implements Serializable {
    /**
     * Stored as passed; the constructors do not check it against the three documented values.
     */
    private int miniprogramType;
    private String userName;
    private String path;
    private String webpageUrl;
    private String title;
    private String description;
    private String thumbUrl;

    public MiniItem(int miniprogramType, String userName, String path) {
        this.miniprogramType = miniprogramType;
        this.userName = userName;
        this.path = path;
    }

    public MiniItem(int miniprogramType, String userName, String path, String webpageUrl, String title,
                    String description, String thumbUrl) {
        this(miniprogramType, userName, path);
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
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

    public String getThumbUrl() {
        return thumbUrl;
    }
}
