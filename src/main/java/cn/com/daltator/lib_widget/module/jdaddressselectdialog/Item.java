/*
 * Plain holder whose two public fields callers read and write directly.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import java.util.List;

/**
 * 一级的数据源和选中位置，-1为无选中
 */
public class Item {
    public List<IItem> list;
    public int selectedIndex = -1;

    public Item(List<IItem> list) {
        this.list = list;
    }
}
