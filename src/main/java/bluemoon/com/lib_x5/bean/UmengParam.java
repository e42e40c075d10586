/*
 * A plain key and value pair for an event attribute; it does not extend BaseParam, so it carries
 * no success flag or message.
 */
package bluemoon.com.lib_x5.bean;

/**
 * umengEvent 的事件属性
 */
public class UmengParam {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
