/*
 * Carries the five public string fields that a native page jump reads; any of them may be null.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * nativeJump 原生页面跳转参数
 */
public class JumpItem implements Serializable {
    public String urlCode;
    public String urlType;
    public String webDesc;
    public String webTitle;
    public String webUrl;
}
