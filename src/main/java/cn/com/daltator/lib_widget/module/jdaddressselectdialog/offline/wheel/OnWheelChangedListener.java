/*
 * Receives the old and new index after WheelView's current item changes.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel;

/**
 * 滚轮当前项改变的回调
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
