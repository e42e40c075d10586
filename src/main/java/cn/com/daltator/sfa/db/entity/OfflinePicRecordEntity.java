/*
 * greenDAO entity that records a picture whose upload succeeded. It is keyed by the file's md5,
 * like the queue entity, and repeats that entity's fields except status and failCount. A record
 * therefore keeps the cached path, capture and upload times, menu id and name, and size. It holds
 * data only.
 */
package cn.com.daltator.sfa.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 离线图片上传成功记录
 */
@Entity
public class OfflinePicRecordEntity {
    /**
     * Uses the same md5 key as OfflinePicEntity, so one picture has at most one record row.
     */
    @Id
    private String md5;
    /**
     * Cached file path, with the same meaning as the path field of the queue entity.
     */
    private String path;
    //拍照(入库)时间
    private long createTime;
    //上传成功时间
    private long successUploadTime;
    //菜单id
    private String eventId;
    //菜单名称
    private String eventName;
    //文件大小
    private long fileSize;
    //格式化后的文件大小
    private String fileFormatSize;

    /**
     * Has no status parameter, because a row of this type is itself the success record.
     * successUploadTime holds the moment of success.
     */
    public OfflinePicRecordEntity(String md5, String path, long createTime, long successUploadTime, String eventId, String eventName, long fileSize, String fileFormatSize) {
        this.md5 = md5;
        this.path = path;
        this.createTime = createTime;
        this.successUploadTime = successUploadTime;
        this.eventId = eventId;
        this.eventName = eventName;
        this.fileSize = fileSize;
        this.fileFormatSize = fileFormatSize;
    }

    /**
     * The no-arg form leaves both times at 0 and all strings null until the setters fill them.
     */
    public OfflinePicRecordEntity() {
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getSuccessUploadTime() {
        return this.successUploadTime;
    }

    public void setSuccessUploadTime(long successUploadTime) {
        this.successUploadTime = successUploadTime;
    }

    public String getEventId() {
        return this.eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileFormatSize() {
        return this.fileFormatSize;
    }

    public void setFileFormatSize(String fileFormatSize) {
        this.fileFormatSize = fileFormatSize;
    }
}
