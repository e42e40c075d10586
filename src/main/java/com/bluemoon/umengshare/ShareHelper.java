/*
 * Shows a list dialog of share platforms and shares a ShareModel to the one the user taps, through
 * the Umeng ShareAction. Callers chain setDisplayList, setShareModel and setShareListener, then
 * call share(). The model must be set before an item is tapped, because the share step reads its
 * fields. Each row and each callback uses the label from ShareUtil.getPlatformName. SDK results go
 * to the optional ShareListener along with that label and the model.
 */
package com.bluemoon.umengshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.bluemoon.umengshare.utils.ShareUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * 弹出分享平台列表，选中后把 ShareModel 分享到该平台
 */
public class ShareHelper {
    private final Activity activity;
    /**
     * Defaults to the WEIXIN and WEIXIN_CIRCLE platforms.
     */
    private SHARE_MEDIA[] displayList = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
    private ShareModel shareModel;
    private ShareListener shareListener;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public ShareHelper setDisplayList(SHARE_MEDIA[] displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareHelper setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
        return this;
    }

    public ShareHelper setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    public void share() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = ShareUtil.getPlatformName(displayList[i]);
        }
        // which is the tapped row's index. names was built in the same order as displayList, so
        // the index picks the matching platform.
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> share(displayList[which]))
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        UMWeb web;
        // Only WEIXIN with a non-empty userName shares a UMMin card built from url, userName and
        // path. Every other case shares a plain UMWeb link to url.
        if (platform == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(shareModel.getUserName())) {
            UMMin min = new UMMin(shareModel.getUrl());
            min.setUserName(shareModel.getUserName());
            min.setPath(shareModel.getPath());
            web = min;
        } else {
            web = new UMWeb(shareModel.getUrl());
        }
        // These apply to both kinds of card, since UMMin is a UMWeb.
        web.setTitle(shareModel.getTitle());
        web.setDescription(shareModel.getContent());
        web.setThumb(shareModel.getThumb());
        // The label is resolved once and passed to all four callbacks.
        final String name = ShareUtil.getPlatformName(platform);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA p) {
                // shareListener is read when each callback runs, so a listener set after share()
                // still receives the result.
                if (shareListener != null) shareListener.shareStart(p, name, shareModel);
            }

            @Override
            public void onResult(SHARE_MEDIA p) {
                if (shareListener != null) shareListener.shareSuccess(p, name, shareModel);
            }

            @Override
            public void onError(SHARE_MEDIA p, Throwable t) {
                // Only the throwable's message is passed on, and it can be null.
                if (shareListener != null) shareListener.shareError(p, name, shareModel, t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA p) {
                if (shareListener != null) shareListener.shareCancel(p, name, shareModel);
            }
        }).share();
    }
}
