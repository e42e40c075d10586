/*
 * Shares a web page through the share helper. The item's URL gets the signed-in user's account
 * appended as a query parameter, and its icon becomes the thumbnail, with the app icon as
 * fallback. The helper then opens with a fixed list of three targets and the caller's listener.
 */
package cn.com.daltator.sfa.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import bluemoon.com.lib_x5.bean.ShareItem;

import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.utils.manager.ClientStateManager;

import com.bluemoon.umengshare.ShareHelper;
import com.bluemoon.umengshare.ShareListener;
import com.bluemoon.umengshare.ShareModel;
import com.bluemoon.umengshare.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享
 */
public class BMShareUtil {

    /**
     * 带上userName的url
     */
    private static String getRealShareUrl(String shareUrl) {
        // Any exception, such as one from a null URL, is logged and the URL is returned as given.
        try {
            StringBuilder urlStr = new StringBuilder();

            // A '?' after the first character means a query already exists, so the account is
            // joined with '&'. For example, "a/b?x=1" becomes "a/b?x=1&account=" plus the user
            // name, while "a/b" becomes "a/b?account=" plus the user name.
            if (shareUrl.indexOf('?') > 0) {
                urlStr.append(shareUrl).append("&account=");
            } else {
                urlStr.append(shareUrl).append("?account=");
            }

            urlStr.append(ClientStateManager.getUserName());

            return urlStr.toString();
        }catch (Exception e){
            LogUtils.e(e.toString());
        }
        return shareUrl;
    }

    private static UMImage getUMImage(Context context, String path) {
        UMImage image = ShareUtil.getUMImage(context, path);

        // Falls back to the app icon when the helper cannot build an image from the path.
        if (image == null) {
            image = new UMImage(context, R.mipmap.icon);
        }

        return image;
    }

    /**
     * 分享Web界面
     *
     * @param activity 当前Activity
     */
    public static void shareWebView(Activity activity, ShareItem shareItem, ShareListener listener) {
        String url = getRealShareUrl(shareItem.getUrl());
        String desc = shareItem.getDescribe();
        // The description serves as the thumbnail text; when it is null or empty, the title is
        // used.
        String thumbTitle = TextUtils.isEmpty(desc) ? shareItem.getTitle() : desc;

        UMImage thumb = getUMImage(activity, shareItem.getIcon());
        ShareModel shareModel = new ShareModel(shareItem.getShareType(), thumb, url, shareItem.getTitle(), thumbTitle,
                shareItem.getUserName(), shareItem.getPath());

        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
        };

        ShareHelper helper = new ShareHelper(activity);
        helper.setDisplayList(displaylist)
                .setShareModel(shareModel)
                .setShareListener(listener)
                .share();
    }

}
