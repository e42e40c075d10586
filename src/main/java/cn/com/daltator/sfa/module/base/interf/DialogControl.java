/*
 * Contract for showing a wait dialog with default, string or resource-id text plus a drawable, and
 * for hiding it again.
 */
package cn.com.daltator.sfa.module.base.interf;

import cn.com.daltator.lib_module.view.DefaultWaitingDialog;

public interface DialogControl {
    DefaultWaitingDialog showWaitDialog();

    DefaultWaitingDialog showWaitDialog(String text, int drawableId);

    DefaultWaitingDialog showWaitDialog(int resid, int drawableId);

    void hideWaitDialog();
}
