/*
 * Response listing the user's certificates together with a remarks string. Each CredentialsBean
 * holds an id, name, type and acquisition date, and all of it is plain Serializable data with no
 * checks applied here.
 */
package cn.com.daltator.sfa.api.model.personinfo;

import cn.com.daltator.lib_module.bean.ResultBase;

import java.io.Serializable;
import java.util.List;

/**
 * 证书信息列表，remarks 为列表上方的提示
 */
public class ResultGetCredentialsInfo extends ResultBase {

    private List<CredentialsBean> credentials;
    private String remarks;

    public List<CredentialsBean> getCredentials() {
        return credentials;
    }

    public void setCredentials(List<CredentialsBean> credentials) {
        this.credentials = credentials;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 证书：credentialId 为空时新增，date 为取得日期(毫秒)
     */
    public static class CredentialsBean implements Serializable {
        /**
         * A boxed Integer, so null stays distinct from 0 and must be checked before unboxing or
         * comparing ids.
         */
        private Integer credentialId;
        private String name;
        private String type;
        /**
         * A boxed Long, unlike the primitive start and end in WorkExperienceBean, so a missing
         * date is null rather than 0.
         */
        private Long date;

        public Integer getCredentialId() {
            return credentialId;
        }

        public void setCredentialId(Integer credentialId) {
            this.credentialId = credentialId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Long getDate() {
            return date;
        }

        public void setDate(Long date) {
            this.date = date;
        }
    }
}
