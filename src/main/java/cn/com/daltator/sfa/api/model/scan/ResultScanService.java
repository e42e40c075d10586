/*
 * Response of a unified scan service: type names the kind of result, and result holds it as a raw
 * JSON string. Nothing in this class parses result. The nested Serializable classes are plain
 * shapes for its contents, ranging from a single url or text to a target with a list of selectable
 * relations.
 */
package cn.com.daltator.sfa.api.model.scan;

import java.io.Serializable;
import cn.com.daltator.lib_module.bean.ResultBase;
import java.util.List;

/**
 * 天使统一扫一扫结果：type 为 HTTP/TEXT/INTERNAL，result 为对应的JSON
 */
public class ResultScanService extends ResultBase {
    private String type;
    /**
     * Kept as text, so the caller must decode it into the shape matching type, and this class does
     * not detect a mismatch.
     */
    private String result;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Holds a single url string.
     */
    public static class Http implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds a single text string.
     */
    public static class TextEntity implements Serializable {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds a single target string.
     */
    public static class InternalEntity implements Serializable {
        private String target;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }

    /**
     * Combines a target with a list of InternalJsonDataEntity entries; data stays null until set.
     */
    public static class InternalJsonEntity implements Serializable {
        private String target;
        private List<InternalJsonDataEntity> data;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public List<InternalJsonDataEntity> getData() {
            return data;
        }

        public void setData(List<InternalJsonDataEntity> data) {
            this.data = data;
        }
    }

    /**
     * One selectable relation: a relation value, its display name, and a selected flag that is
     * false by default.
     */
    public static class InternalJsonDataEntity implements Serializable {
        private String relation;
        private String relationName;
        private boolean selected;

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getRelationName() {
            return relationName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
