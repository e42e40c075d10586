/*
 * Serializable password-policy response made of a PolicyDto, with a rule string, a message and a
 * description, plus a list of tip strings. It does not extend ResultBase, so it carries no status
 * fields of its own.
 */
package cn.com.daltator.sfa.api.model.account;

import java.io.Serializable;
import java.util.List;

public class ResultPasswordPolicy implements Serializable{


    private PolicyDto policyDto;
    private List<String> pswTips;

    public PolicyDto getPolicyDto() {
        return policyDto;
    }

    public void setPolicyDto(PolicyDto policyDto) {
        this.policyDto = policyDto;
    }

    public List<String> getPswTips() {
        return pswTips;
    }

    public void setPswTips(List<String> pswTips) {
        this.pswTips = pswTips;
    }

    public static class PolicyDto implements Serializable{

        /**
         * Holds the rule as a string only; nothing in this class compiles or applies it to a
         * password.
         */
        private String passRulesReg;
        private String passRulesMsg;
        private String passRulesDesc;

        public String getPassRulesReg() {
            return passRulesReg;
        }

        public void setPassRulesReg(String passRulesReg) {
            this.passRulesReg = passRulesReg;
        }

        public String getPassRulesMsg() {
            return passRulesMsg;
        }

        public void setPassRulesMsg(String passRulesMsg) {
            this.passRulesMsg = passRulesMsg;
        }

        public String getPassRulesDesc() {
            return passRulesDesc;
        }

        public void setPassRulesDesc(String passRulesDesc) {
            this.passRulesDesc = passRulesDesc;
        }
    }
}
