/*
 * A plain mutable holder for one gallery entry. Only path is fixed at construction; every other
 * field is filled in later by whoever loads or selects images.
 */
package cn.com.valnelor.lib_picture.bean;

/**
 * 相册中的一张图片：path 为文件路径或 content Uri（"code_camera" 为拍照项），选中状态与选中序号
 */
public class ImageBean {

    private final String path;

    private String absolutePath;

    private long time;

    /**
     * Starts as an empty string, not null, so reading the name before it is set gives "".
     */
    private String displayName = "";

    private long fileLength;

    private boolean selected;

    /**
     * Stays 0 until set.
     */
    private int selectNum;

    /**
     * -1 until set, which keeps "never recorded" distinct from position 0.
     */
    private int positionInDataWhenSelected = -1;

    public ImageBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns the same field as isSelected.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public int getPositionInDataWhenSelected() {
        return positionInDataWhenSelected;
    }

    public void setPositionInDataWhenSelected(int positionInDataWhenSelected) {
        this.positionInDataWhenSelected = positionInDataWhenSelected;
    }
}
