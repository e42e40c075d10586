/*
 * Serializable holder for recognised id card fields, filled by BaseCaptureActivity from the
 * recognition map and returned under the bean extra. Both card sides use this one class, so a
 * result from one side leaves the other side's fields null. Every field is a string exactly as
 * recognition returned it. Nothing is parsed or checked here, so birth and validDate are text, not
 * dates.
 */
package cn.com.daltator.cardocr.lib.bean;

import java.io.Serializable;

/**
 * 身份证识别结果，正面有姓名至号码，反面有签发机关和有效期限
 */
public class IdCardInfo implements Serializable {
    private String name;
    private String sex;
    private String nation;
    private String birth;
    private String address;
    private String idNum;
    private String issue;
    private String validDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
