/*
 * Title bar colours kept as public ints.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * 标题栏样式，颜色为0表示不设置
 */
public class TitleStyle implements Serializable {
    public int startColor;
    public int endColor;
    public int fontColor;
    public int btnColor;
    public int lineColor;

    /**
     * lineColor is not taken here, so it stays 0, the unset value, unless assigned afterwards
     * through the public field.
     */
    public TitleStyle(int startColor, int endColor, int fontColor, int btnColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.fontColor = fontColor;
        this.btnColor = btnColor;
    }
}
