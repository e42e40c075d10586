/*
 * Callback interface that receives the selected value together with its request code.
 */
package cn.com.daltator.sfa.ui.selectordialog;

/**
 * 选择器item被选中时的回调func
 */
public interface OnSelectChangedListener {
    void onEndSelected(int requestCode, Object person);
}
