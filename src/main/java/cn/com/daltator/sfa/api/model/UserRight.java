/*
 * Describes one menu entry granted to the user: its id, code and name, an optional H5 url, an
 * icon, the group it belongs to and an unread counter. MainMenuLayer2Entity keeps a reference to
 * one of these.
 */
package cn.com.daltator.sfa.api.model;

import java.io.Serializable;

/**
 * 菜单权限
 */
public class UserRight implements Serializable {
    private String menuId;
    private String menuCode;
    private String menuName;
    //H5地址，为空表示原生功能
    private String url;
    /**
     * iconImg is kept as the string received; nothing in this class loads or checks it.
     */
    private String iconImg;
    //分组
    private int groupNum;
    /**
     * groupName is the label paired with groupNum, but the two are set independently, so nothing
     * here keeps them consistent.
     */
    private String groupName;
    //未读数
    private long amount;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * amount is a primitive long, so an entry without unread data reads as 0.
     */
    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
