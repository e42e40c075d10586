/*
 * Response extending ResultBase that carries a list of ModelNum entries, one unread count for each
 * menu identifier.
 */
package cn.com.daltator.sfa.api.model;

import cn.com.daltator.lib_module.bean.ResultBase;

import java.util.List;

public class ResultModelNum extends ResultBase {

    private List<ModelNum> menuCountList;

    public List<ModelNum> getMenuCountList() {
        return menuCountList;
    }

    public void setMenuCountList(List<ModelNum> menuCountList) {
        this.menuCountList = menuCountList;
    }
}
