/*
 * Response wrapper for a list of child regions; lists stays null until set, so callers must check
 * it before iterating.
 */
package cn.com.daltator.sfa.api.model.address;

import cn.com.daltator.lib_module.bean.ResultBase;

import java.util.List;

/**
 * 下级行政区域列表
 */
public class ResultArea extends ResultBase {
    private List<Area> lists;

    public List<Area> getLists() {
        return lists;
    }

    public void setLists(List<Area> lists) {
        this.lists = lists;
    }
}
