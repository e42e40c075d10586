/*
 * One administrative region in a province, city and county hierarchy, identified by dcode and
 * labelled by dname. It implements IItem, so lists of areas can feed the address-selection dialog
 * directly, and getDisplayName supplies the visible text.
 */
package cn.com.daltator.sfa.api.model.address;

import cn.com.daltator.lib_widget.module.jdaddressselectdialog.IItem;

import java.io.Serializable;

/**
 * 行政区域：type 为本级类型(province/city/county)，childType 为下一级类型，没有下一级时为空
 */
public class Area implements IItem, Serializable {
    private String dcode;
    private String dname;
    private String type;
    private String childType;

    public String getDcode() {
        return dcode;
    }

    public void setDcode(String dcode) {
        this.dcode = dcode;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    /**
     * Returns dname unchanged, so a null name reaches the dialog as null.
     */
    @Override
    public String getDisplayName() {
        return dname;
    }
}
