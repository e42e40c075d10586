/*
 * Summary of successfully uploaded offline pictures for one capture date: the upload date, the
 * total file count and size, and the modules involved. The two getters ending in Str turn the
 * boxed totals into display text, treating a missing total as zero.
 */
package cn.com.daltator.sfa.api.model.offlinepicupload;

import androidx.databinding.ObservableArrayList;

import com.bluemoon.lib_sdk.utils.LibCacheUtil;

/**
 * 离线图片上传成功记录：按拍照日期汇总的张数、大小和所属模块
 */
public class UploadPicRecordEntity {
    private String createDateStr;
    private String uploadSuccessDateStr;
    private Long allFileCount;
    private Long allFileSize;
    /**
     * A final ObservableArrayList, so bound views follow adds and removes made through
     * getModels().
     */
    private final ObservableArrayList<String> models = new ObservableArrayList<>();

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getUploadSuccessDateStr() {
        return uploadSuccessDateStr;
    }

    public void setUploadSuccessDateStr(String uploadSuccessDateStr) {
        this.uploadSuccessDateStr = uploadSuccessDateStr;
    }

    public Long getAllFileCount() {
        return allFileCount;
    }

    public void setAllFileCount(Long allFileCount) {
        this.allFileCount = allFileCount;
    }

    public Long getAllFileSize() {
        return allFileSize;
    }

    public void setAllFileSize(Long allFileSize) {
        this.allFileSize = allFileSize;
    }

    public ObservableArrayList<String> getModels() {
        return models;
    }

    /**
     * A null count becomes 0, so 12 gives "12张" and null gives "0张".
     */
    public String getAllFileCountStr() {
        return (allFileCount == null ? 0 : allFileCount) + "张";
    }

    /**
     * A null size is passed as 0, so LibCacheUtil.formatSize always receives a number.
     */
    public String getAllFileSizeFormatStr() {
        return LibCacheUtil.formatSize(allFileSize == null ? 0 : allFileSize);
    }
}
