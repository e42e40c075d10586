package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

/**
 * 选择器中的一个条目
 */
public interface IItem {
    /**
     * 列表和tab上显示的文字
     */
    String getDisplayName();
}
