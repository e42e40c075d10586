/*
 * One row of the offline picture-upload list, fed to a multi-type RecyclerView adapter through
 * MultiItemEntity. The row type is fixed at construction and picks the layout. The plain string
 * fields hold fixed row text, while the ObservableField members hold status and progress that
 * change during upload and refresh bound views when set.
 */
package cn.com.daltator.sfa.api.model.offlinepicupload;

import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 离线图片上传列表的一行：type 0 顶部说明，1 日期，2 图片
 */
public class UploadPicEntity implements MultiItemEntity {
    /**
     * Final, so a row never changes kind after creation; the adapter picks the view type from it.
     */
    private final int type;
    private String dateStr;
    private String eventName;
    private String timeStr;
    private String localPath;
    private String fileFormatSizeStr;
    /**
     * The observables are final, so bindings keep watching one instance, and updates go through
     * set(), which notifies bound views. Status starts empty, both text colors start from the same
     * ARGB value, and progress starts at 0 with text "0%".
     */
    private final ObservableField<String> statusStr = new ObservableField<>("");
    private final ObservableField<Integer> statusTextColor = new ObservableField<>(0xFF7A7A7A);
    private final ObservableField<Integer> progressTextColor = new ObservableField<>(0xFF7A7A7A);
    /**
     * progressInt and progressStr are separate observables, so set both together, for example 45
     * and "45%", or the bar and its label disagree.
     */
    private final ObservableField<Integer> progressInt = new ObservableField<>(0);
    private final ObservableField<String> progressStr = new ObservableField<>("0%");

    public UploadPicEntity(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFileFormatSizeStr() {
        return fileFormatSizeStr;
    }

    public void setFileFormatSizeStr(String fileFormatSizeStr) {
        this.fileFormatSizeStr = fileFormatSizeStr;
    }

    public ObservableField<String> getStatusStr() {
        return statusStr;
    }

    public ObservableField<Integer> getStatusTextColor() {
        return statusTextColor;
    }

    public ObservableField<Integer> getProgressTextColor() {
        return progressTextColor;
    }

    public ObservableField<Integer> getProgressInt() {
        return progressInt;
    }

    public ObservableField<String> getProgressStr() {
        return progressStr;
    }
}
