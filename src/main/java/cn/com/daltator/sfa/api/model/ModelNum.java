/*
 * Holds one menu entry's unread count, keyed by a menu identifier; ResultModelNum carries a list
 * of these in menuCountList.
 */
package cn.com.daltator.sfa.api.model;

public class ModelNum {

    private String menuId;
    private int notReadCount;


    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }
}
