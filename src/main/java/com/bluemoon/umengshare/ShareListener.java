/*
 * Callbacks through which ShareHelper reports that a share started, and that it succeeded, was
 * cancelled or failed. Each call carries the platform, its display label and the shared model.
 */
package com.bluemoon.umengshare;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享过程的回调
 */
public interface ShareListener {
    void shareStart(SHARE_MEDIA platform, String platformName, ShareModel shareModel);

    void shareSuccess(SHARE_MEDIA platform, String platformName, ShareModel shareModel);

    void shareCancel(SHARE_MEDIA platform, String platformName, ShareModel shareModel);

    void shareError(SHARE_MEDIA platform, String platformName, ShareModel shareModel, String errorMessage);
}
