/*
 * Immutable share content filled once by the constructor. ShareHelper builds the card from url,
 * title, content and thumb. It uses userName and path only for a WEIXIN share whose userName is
 * non-empty, which then goes out as a UMMin card.
 */
package com.bluemoon.umengshare;

import com.umeng.socialize.media.UMImage;

/**
 * 分享的内容；userName不为空时在微信里以小程序卡片分享
 */
public class ShareModel {
    private final String shareType;
    private final UMImage thumb;
    private final String url;
    private final String title;
    private final String content;
    private final String userName;
    private final String path;

    /**
     * The constructor accepts null for any field. A thumb from ShareUtil.getUMImage is null when
     * its path is empty or the file does not exist.
     */
    public ShareModel(String shareType, UMImage thumb, String url, String title, String content,
                      String userName, String path) {
        this.shareType = shareType;
        this.thumb = thumb;
        this.url = url;
        this.title = title;
        this.content = content;
        this.userName = userName;
        this.path = path;
    }

    public String getShareType() {
        return shareType;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
