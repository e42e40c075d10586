/*
 * Response extending ResultBase with a user name, a user code, remarks and a nested BaseInfoBean
 * of personal details. BaseInfoBean is a Serializable bean of private fields with plain getters
 * and setters. Its one piece of logic, toNativeString, joins the native province and city names
 * into a display string. Dates such as inDate and actualBirthDate are kept as long values, and
 * height and childrenNum as int, so an unset number reads as 0 rather than null.
 */
package cn.com.daltator.sfa.api.model.personinfo;

import android.text.TextUtils;

import cn.com.daltator.lib_module.bean.ResultBase;

import java.io.Serializable;

/**
 * 获取云社区基本信息参数
 */
public class ResultGetBaseInfo extends ResultBase {

    private String userName;
    /**
     * Stays null unless it is set, so callers must check it before reading its fields or calling
     * toNativeString.
     */
    private BaseInfoBean baseInfo;
    private String userCode;
    private String remarks;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Serializable so the details can be stored or passed as one object, even though the enclosing
     * response type declares no such interface itself here.
     */
    public static class BaseInfoBean implements Serializable{

        private String blood;
        /**
         * Kept as a raw long; this class fixes no unit or epoch for it, and an unset value reads
         * as 0.
         */
        private long inDate;
        private String gradSchool;
        private String emailComp;
        private String idcard;
        private String major;
        private String educationHighest;
        private String marriage;
        private String accountsType;
        private String bankNo;
        private long actualBirthDate;//实际生日
        private String nation;
        /**
         * Native place is stored as separate code and name pairs for province and city, but
         * toNativeString reads only the two names and never the codes.
         */
        private String nativeProvinceCode;
        private String politicsStatus;
        /**
         * Primitive int, so a missing height reads as 0 and cannot be told apart from a real 0.
         */
        private int height;
        private String nativeProvinceName;
        /**
         * Also a primitive int, so zero children and an unset value look the same to callers.
         */
        private int childrenNum;
        private String nativeCityCode;
        private String nativeCityName;

        /**
         * 格式化籍贯字符串
         * @return 省 市
         */
        public String toNativeString(){
            // Empty or null parts are dropped. Province 广东 and city 深圳 give "广东 深圳", a province
            // alone gives "广东", and a city alone gives " 深圳" with a leading space because the
            // space is attached to the city part. When both are empty the result is an empty
            // string, never null.
            return (TextUtils.isEmpty(nativeProvinceName) ? "" : nativeProvinceName) +
                    ((TextUtils.isEmpty(nativeCityName)) ? "" : (" "+nativeCityName));
        }

        public String getBlood() {
            return blood;
        }

        public void setBlood(String blood) {
            this.blood = blood;
        }

        public long getInDate() {
            return inDate;
        }

        public void setInDate(long inDate) {
            this.inDate = inDate;
        }

        public String getGradSchool() {
            return gradSchool;
        }

        public void setGradSchool(String gradSchool) {
            this.gradSchool = gradSchool;
        }

        public String getEmailComp() {
            return emailComp;
        }

        public void setEmailComp(String emailComp) {
            this.emailComp = emailComp;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getEducationHighest() {
            return educationHighest;
        }

        public void setEducationHighest(String educationHighest) {
            this.educationHighest = educationHighest;
        }

        public String getMarriage() {
            return marriage;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        public String getAccountsType() {
            return accountsType;
        }

        public void setAccountsType(String accountsType) {
            this.accountsType = accountsType;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public long getActualBirthDate() {
            return actualBirthDate;
        }

        public void setActualBirthDate(long actualBirthDate) {
            this.actualBirthDate = actualBirthDate;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getNativeProvinceCode() {
            return nativeProvinceCode;
        }

        public void setNativeProvinceCode(String nativeProvinceCode) {
            this.nativeProvinceCode = nativeProvinceCode;
        }

        public String getPoliticsStatus() {
            return politicsStatus;
        }

        public void setPoliticsStatus(String politicsStatus) {
            this.politicsStatus = politicsStatus;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getNativeProvinceName() {
            return nativeProvinceName;
        }

        public void setNativeProvinceName(String nativeProvinceName) {
            this.nativeProvinceName = nativeProvinceName;
        }

        public int getChildrenNum() {
            return childrenNum;
        }

        public void setChildrenNum(int childrenNum) {
            this.childrenNum = childrenNum;
        }

        public String getNativeCityCode() {
            return nativeCityCode;
        }

        public void setNativeCityCode(String nativeCityCode) {
            this.nativeCityCode = nativeCityCode;
        }

        public String getNativeCityName() {
            return nativeCityName;
        }

        public void setNativeCityName(String nativeCityName) {
            this.nativeCityName = nativeCityName;
        }
    }
}
