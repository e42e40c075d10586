// Stand-in for Umeng share's WeChat mini program card (not served): a web page that also names the mini program and its page.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    private String userName;
    private String path;

    public UMMin(String url) {
        super(url);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
