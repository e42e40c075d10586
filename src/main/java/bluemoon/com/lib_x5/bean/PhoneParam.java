/*
 * Returns a chosen contact's name and number; both stay null until set, and the caller must set
 * the success flag itself.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 从通讯录选择的联系人
 */
public class PhoneParam extends BaseParam {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
