/*
 * Receives the tapped row's adapter index from WheelView's touch handling.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel;

/**
 * 点击滚轮某一项的回调
 */
public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
