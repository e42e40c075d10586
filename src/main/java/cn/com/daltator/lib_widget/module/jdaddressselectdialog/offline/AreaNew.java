/*
 * Area record for the offline picker. Its fields have no setters here, and a null name displays as
 * an empty string.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline;

import cn.com.daltator.lib_widget.module.jdaddressselectdialog.IItem;

/**
 * 离线地址数据中的省、市或区：编码和名称
 */
public class AreaNew implements IItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name == null ? "" : name;
    }
}
