/*
 * Serializable pass-through push message holding a title and description to show, plus a ContParam
 * for what a tap opens, either a menu code in view or a url. None of these fields is checked or
 * required here.
 */
package cn.com.daltator.sfa.api.model;

import java.io.Serializable;

/**
 * 透传推送消息
 */
public class PushItem implements Serializable {
    private String title;
    private String description;
    //点击参数
    private ContParam contParam;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ContParam getContParam() {
        return contParam;
    }

    public void setContParam(ContParam contParam) {
        this.contParam = contParam;
    }

    /**
     * Static nested, so it serializes along with PushItem without pulling in an outer instance.
     */
    public static class ContParam implements Serializable {
        //菜单编码
        private String view;
        private String url;

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
