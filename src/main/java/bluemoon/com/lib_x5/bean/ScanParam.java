/*
 * Returns a scan result as text, plus an optional config telling the page whether the user
 * cancelled; config stays null unless set.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * 扫一扫结果，data 为扫码内容
 */
public class ScanParam extends BaseParam {
    private String data;
    private ConfigBean config;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * 扫码页的返回配置，isCancel 表示用户取消了扫码
     */
    public static class ConfigBean implements Serializable {
        /**
         * Fixed at construction, since ConfigBean has no setter.
         */
        private boolean isCancel;

        public ConfigBean(boolean isCancel) {
            this.isCancel = isCancel;
        }

        public boolean isCancel() {
            return isCancel;
        }
    }
}
