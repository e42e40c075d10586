/*
 * Host side of the address picker: it loads the next level after each pick and receives the final
 * chain or a cancel.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import java.util.List;

/**
 * 京东地址选择器的回调
 */
public interface IJDAddressSelectView {
    /**
     * 选择完成，按层级返回每一级选中的条目
     */
    void onSelectedFinish(List<IItem> selectedList);

    /**
     * 在"请选择"页选中了条目，需要查询下一级后调用 addChoose
     */
    void onClickChooseItem(int curPos, IItem item);

    /**
     * 修改了已选的某一级，需要查询下一级后调用 addSelected
     */
    void onClickSelectedItem(int curPos, IItem item);

    void onCancelClick();
}
