/*
 * Pairs a screenshot's local path with its base64 data, which is filled in later through
 * setPhotoData.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 工单信息：截图的本地路径，getScreenshot 时以base64回传
 */
public class WorkOrderItem extends BaseParam {
    private String path;
    private String photoData;

    /**
     * Calls the empty BaseParam constructor, so isSuccess starts false.
     */
    public WorkOrderItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getPhotoData() {
        return photoData;
    }

    public void setPhotoData(String photoData) {
        this.photoData = photoData;
    }
}
