/*
 * Response listing the user's language skills plus a remarks string. Each LanguageBean pairs a
 * kind with a level, both kept as free strings, and no fixed set of values is checked here.
 */
package cn.com.daltator.sfa.api.model.personinfo;

import cn.com.daltator.lib_module.bean.ResultBase;

import java.io.Serializable;
import java.util.List;

/**
 * 语言能力列表，remarks 为列表上方的提示
 */
public class ResultGetLanguageInfo extends ResultBase {

    /**
     * skills stays null until set, so a response without the list differs from one with an empty
     * list.
     */
    private List<LanguageBean> skills;
    private String remarks;

    public List<LanguageBean> getSkills() {
        return skills;
    }

    public void setSkills(List<LanguageBean> skills) {
        this.skills = skills;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 语言：kind 语种，level 熟练程度；languageId 为空时新增
     */
    public static class LanguageBean implements Serializable {
        /**
         * A boxed Integer, so null stays distinct from 0 and must be checked before unboxing.
         */
        private Integer languageId;
        private String kind;
        private String level;

        public Integer getLanguageId() {
            return languageId;
        }

        public void setLanguageId(Integer languageId) {
            this.languageId = languageId;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
