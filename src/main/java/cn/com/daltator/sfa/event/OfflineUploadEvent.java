/*
 * Upload progress message for one queued picture, carrying the progress code from the class
 * comment and a failure flag. uploadEnd is never set by a constructor, so a batch-end event needs
 * setUploadEnd(true).
 */
package cn.com.daltator.sfa.event;

import cn.com.daltator.sfa.db.entity.OfflinePicEntity;

/**
 * 离线图片上传进度事件
 * progress：0-100 上传进度，101 单张上传完成，-1 token失效
 */
public class OfflineUploadEvent {
    public OfflinePicEntity info;
    public int progress;
    public boolean fail;
    //一批图片上传结束
    public boolean uploadEnd;

    public OfflineUploadEvent() {
    }

    public OfflineUploadEvent(OfflinePicEntity info, int progress, boolean fail) {
        this.info = info;
        this.progress = progress;
        this.fail = fail;
    }

    public boolean isUploadEnd() {
        return uploadEnd;
    }

    public void setUploadEnd(boolean uploadEnd) {
        this.uploadEnd = uploadEnd;
    }
}
