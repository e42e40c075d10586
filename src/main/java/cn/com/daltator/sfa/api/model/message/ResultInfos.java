/*
 * Response for notices the user must read: a list of Info entries plus a response-level timestamp.
 * Each Info carries an id, title, body, push time and a mustRead flag. The list and its entries
 * are plain Serializable data, and no ordering or filtering is applied here.
 */
package cn.com.daltator.sfa.api.model.message;

import java.io.Serializable;
import cn.com.daltator.lib_module.bean.ResultBase;
import java.util.List;

/**
 * 必读通知
 */
public class ResultInfos extends ResultBase {
    private List<Info> infoList;
    /**
     * A boxed Long, so an absent timestamp is null and unboxing it throws NullPointerException.
     */
    private Long timestamp;

    public List<Info> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<Info> infoList) {
        this.infoList = infoList;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public static class Info implements Serializable {
        private String infoId;
        private String title;
        private String content;
        /**
         * pushTime is also a boxed Long and can be null, while mustRead, being primitive, is false
         * when unset.
         */
        private Long pushTime;
        private boolean mustRead;

        public String getInfoId() {
            return infoId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Long getPushTime() {
            return pushTime;
        }

        public void setPushTime(Long pushTime) {
            this.pushTime = pushTime;
        }

        public boolean isMustRead() {
            return mustRead;
        }

        public void setMustRead(boolean mustRead) {
            this.mustRead = mustRead;
        }
    }
}
