/*
 * Share helpers: builds a share image from a web address or a local file path, and gives display
 * labels for platforms.
 */
package com.bluemoon.umengshare.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * 分享工具
 */
public class ShareUtil {

    /**
     * 网络地址或本地文件转分享图片；路径为空或文件不存在时返回null
     */
    public static UMImage getUMImage(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return new UMImage(context, path);
        }
        File file = new File(path);
        return file.exists() ? new UMImage(context, file) : null;
    }

    public static String getPlatformName(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            // Every platform other than WEIXIN and WEIXIN_CIRCLE gets the third label.
            default:
                return "新浪微博";
        }
    }
}
