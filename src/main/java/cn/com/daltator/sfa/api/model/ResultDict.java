/*
 * Response that adds a list of dictionary entries to the ResultBase fields; itemList is null until
 * set.
 */
package cn.com.daltator.sfa.api.model;

import cn.com.daltator.lib_module.bean.ResultBase;

import java.util.List;

/**
 * 字典列表
 */
public class ResultDict extends ResultBase {
    private List<Dict> itemList;

    public List<Dict> getItemList() {
        return itemList;
    }

    public void setItemList(List<Dict> itemList) {
        this.itemList = itemList;
    }
}
