/*
 * Plain bean for a response that reports the newest H5 version, with a success flag, a response
 * code, a message and a long timestamp. It does not extend ResultBase, so it declares these status
 * fields itself.
 */
package cn.com.daltator.sfa.api.model;

/**
 * 获取h5新版本信息
 */

public class ResultH5Version{
    private long currDate;
    private boolean isSuccess;
    private String newestVersion;
    private int responseCode;
    private String responseMsg;

    public long getCurrDate() {
        return currDate;
    }

    public void setCurrDate(long currDate) {
        this.currDate = currDate;
    }

    /**
     * Named isIsSuccess so that getter-based JavaBean naming yields the property isSuccess,
     * matching the field name.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getNewestVersion() {
        return newestVersion;
    }

    public void setNewestVersion(String newestVersion) {
        this.newestVersion = newestVersion;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }
}
