/*
 * Returns the outcome of a native upload to the page: uploaded addresses, MD5 values, base64 data,
 * local paths and per-picture capture details. Each list is set on its own and stays null until
 * its setter runs. Nothing in this class keeps their lengths or order in step, so a reader should
 * not assume one index lines up across them.
 */
package bluemoon.com.lib_x5.bean;

import java.util.List;

/**
 * nativeUpload 回传的上传结果
 */
public class NativeUploadParam extends BaseParam {
    private List<String> picUrlArray;
    private List<String> md5List;
    private List<String> base64Array;
    private List<String> filePath;
    private List<PicInfo> picInfo;

    public List<String> getPicUrlArray() {
        return picUrlArray;
    }

    public void setPicUrlArray(List<String> picUrlArray) {
        this.picUrlArray = picUrlArray;
    }

    public List<String> getMd5List() {
        return md5List;
    }

    public void setMd5List(List<String> md5List) {
        this.md5List = md5List;
    }

    public List<String> getBase64Array() {
        return base64Array;
    }

    public void setBase64Array(List<String> base64Array) {
        this.base64Array = base64Array;
    }

    public List<String> getFilePath() {
        return filePath;
    }

    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    public List<PicInfo> getPicInfo() {
        return picInfo;
    }

    public void setPicInfo(List<PicInfo> picInfo) {
        this.picInfo = picInfo;
    }

    /**
     * 图片的拍摄时间和位置
     */
    public static class PicInfo {
        /**
         * The timestamp is a plain long whose unit is left to whoever fills it; latitude and
         * longitude default to 0.0 when never set.
         */
        private long timestamp;
        private double latitude;
        private double longitude;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
