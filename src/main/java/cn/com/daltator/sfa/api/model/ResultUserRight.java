/*
 * Menu-permission response: on top of ResultBase its rightsList field holds one RightsBean, not a
 * list, and that bean carries the two UserRight lists, all menus and recently used ones.
 */
package cn.com.daltator.sfa.api.model;

import java.io.Serializable;
import cn.com.daltator.lib_module.bean.ResultBase;
import java.util.List;

/**
 * 菜单权限列表
 */
public class ResultUserRight extends ResultBase {
    private RightsBean rightsList;

    public RightsBean getRightsList() {
        return rightsList;
    }

    public void setRightsList(RightsBean rightsList) {
        this.rightsList = rightsList;
    }

    /**
     * Static nested and Serializable so it can be serialized with the outer result; either list
     * stays null until set.
     */
    public static class RightsBean implements Serializable {
        //全部菜单
        private List<UserRight> rightsList;
        //最近使用
        private List<UserRight> historyList;

        public List<UserRight> getRightsList() {
            return rightsList;
        }

        public void setRightsList(List<UserRight> rightsList) {
            this.rightsList = rightsList;
        }

        public List<UserRight> getHistoryList() {
            return historyList;
        }

        public void setHistoryList(List<UserRight> historyList) {
            this.historyList = historyList;
        }
    }
}
