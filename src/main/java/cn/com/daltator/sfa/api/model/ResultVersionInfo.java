/*
 * Carries the server's answer to a latest-version query. The common response fields come from
 * ResultBase, and the version details sit in one nested LatestVersionBean. That bean is
 * Serializable, so it can be passed between components together with its locally set timestamp.
 */
package cn.com.daltator.sfa.api.model;

import java.io.Serializable;
import cn.com.daltator.lib_module.bean.ResultBase;

/**
 * 最新版本信息
 */
public class ResultVersionInfo extends ResultBase {
    /**
     * Holds a single LatestVersionBean, not a collection, despite the field name, and stays null
     * until set.
     */
    private LatestVersionBean itemList;

    public LatestVersionBean getItemList() {
        return itemList;
    }

    public void setItemList(LatestVersionBean itemList) {
        this.itemList = itemList;
    }

    /**
     * timestamp is a boxed Long, so an unset value is null and must be checked before it is
     * unboxed for elapsed-time arithmetic.
     */
    public static class LatestVersionBean implements Serializable {
        private String version;
        //1 强制更新
        private int mustUpdate;
        //安装包地址
        private String download;
        private String description;
        //本地获取时间(elapsedRealtime)
        private Long timestamp;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getMustUpdate() {
            return mustUpdate;
        }

        public void setMustUpdate(int mustUpdate) {
            this.mustUpdate = mustUpdate;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
