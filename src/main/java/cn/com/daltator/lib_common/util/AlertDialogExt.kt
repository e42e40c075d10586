/*
 * Shows in-app alert dialogs built from one of five data-binding layouts, plus one shared
 * login-expired prompt. The public entry points all lead to the private showAlertDialog that takes
 * a Builder. It inflates the layout chosen by AlertType and binds the title, content, button texts
 * and letter spacing. It then shows the dialog, routes the confirm and cancel taps through a
 * DialogCacheBean, and dismisses the dialog when the host lifecycle is destroyed.
 * showTokenExpireDialog keeps one dialog and an isShow flag in TokenDialogHelper, so repeated
 * calls while it is showing do nothing. Both are cleared when the login button is tapped or the
 * Activity is destroyed.
 */
package cn.com.daltator.lib_common.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import cn.com.daltator.lib_common.BR
import cn.com.daltator.lib_common.R
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog

/**
 * Always uses LEVEL1, which can be cancelled, has no callbacks and closes itself after 2000 ms.
 */
fun toastAlert(context: Context, str: String?) {
    showAlertDialog(AlertDialog.Builder(context, R.style.lib_common_dialog),context,str,AlertType.LEVEL1)
}

fun showAlertDialog(
    context: Context,
    content: String?,
    type: AlertType? = AlertType.LEVEL2,
    cancelText: String? = null,
    confirmText: String? = null,
    title: String? = null,
    letterSpacing: Float? = 0f,
    cancel: (() -> Unit)? = null,
    rightClick: (() -> Unit)? = null,
    confirmDoNotDismiss: Boolean = false
) {
    // A null type falls back to LEVEL2 here, because the private overload accepts only a non-null
    // AlertType.
    showAlertDialog(
        AlertDialog.Builder(context, R.style.lib_common_dialog),context,
        content,
        type ?: AlertType.LEVEL2,
        cancelText,
        confirmText,
        title,
        letterSpacing,
        cancel,
        rightClick,
        confirmDoNotDismiss
    )
}

/**
 * The JvmName is needed because, on the JVM, this extension and the top-level function above have
 * the same parameter list and would otherwise clash.
 */
@JvmName("showAlertDialogIn")
fun Context.showAlertDialog(
    content: String?,
    type: AlertType? = AlertType.LEVEL2,
    cancelText: String? = null,
    confirmText: String? = null,
    title: String? = null,
    letterSpacing: Float? = 0f,
    cancel: (() -> Unit)? = null,
    rightClick: (() -> Unit)? = null,
    confirmDoNotDismiss: Boolean = false
) = showAlertDialog(this, content, type, cancelText, confirmText, title, letterSpacing, cancel, rightClick, confirmDoNotDismiss)

fun Context.showTokenExpireDialog(click:(() -> Unit)?){
    val context = this
    // Contexts that are not an Activity get no dialog at all.
    if (context is Activity) {
        // A finishing or destroyed Activity can no longer attach a dialog window, so nothing is
        // shown.
        if (context.isFinishing || context.isDestroyed) {
            return
        }
        //持有dialog刷新token只弹一个Dialog
        if (TokenDialogHelper.isShow && TokenDialogHelper.getDialog()?.isShowing == true) {
            return
        }
        // The flag is set before either path below, so a second call while the dialog is visible
        // returns at the check above.
        TokenDialogHelper.isShow = true
        // A dialog that is held but no longer showing is shown again instead of being built a
        // second time.
        if (TokenDialogHelper.getDialog()!=null) {
            TokenDialogHelper.getDialog()?.show();
            return
        }

        val builder = CommonAlertDialog.Builder(context)
        builder.setMessage("登录过期，请重新登录")
        builder.setPositiveButtonTextColor(R.color.lib_common_main_color).setNegativeButtonTextColor(
            R.color.lib_common_333
        )
        builder.setPositiveButton(
            "去登录"
        ) { listener: DialogInterface, _: Int ->
            TokenDialogHelper.isShow=false
            listener.dismiss()
            TokenDialogHelper.setDialog(null)
            click?.invoke()
        }
        // Not cancelable, so the user closes it only with the login button, which also resets the
        // helper state; the Activity's destruction closes and releases it too.
        builder.setCancelable(false)
        val dialog = builder.show()
        // Storing the dialog is what lets later calls find it and reuse it instead of building a
        // second one.
        TokenDialogHelper.setDialog(dialog)
        // The held dialog belongs to this Activity, so it is closed and released when the Activity
        // is destroyed.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onLifecycleDestroy(owner: LifecycleOwner) {
                    // The identity check means this Activity clears the helper only if its own
                    // dialog is still the one held, leaving a dialog from another Activity in
                    // place.
                    if (TokenDialogHelper.getDialog() === dialog) {
                        dialog.dismiss()
                        TokenDialogHelper.setDialog(null)
                        TokenDialogHelper.isShow = false
                    }
                }
            })
        }
    }
}

private fun showAlertDialog(
    builder: AlertDialog.Builder,
    context: Context,
    content: String? = null,
    type: AlertType = AlertType.LEVEL2,
    cancelText: String? = null,
    confirmText: String? = null,
    title: String? = null,
    letterSpacing: Float? = 0f,
    cancel: (() -> Unit)? = null,
    confirm: (() -> Unit)? = null,
    confirmDoNotDismiss: Boolean = false
) {
    val inflate = LayoutInflater.from(context)
    val contentBinding =
        DataBindingUtil.inflate<ViewDataBinding>(
            inflate,
            when (type) {
                AlertType.LEVEL1 -> R.layout.lib_common_dialog_level1
                AlertType.LEVEL2 -> R.layout.lib_common_dialog_level2
                AlertType.LEVEL3 -> R.layout.lib_common_dialog_level3
                AlertType.LEVEL4 -> R.layout.lib_common_dialog_level4
                AlertType.LEVEL5 -> R.layout.lib_common_dialog_level5
            },
            null, false
        )
    builder.setView(contentBinding.root)
    // Only LEVEL1 can be closed with back or an outside touch; every other level stays until a
    // button is tapped.
    builder.setCancelable(type == AlertType.LEVEL1)
    contentBinding.setVariable(BR.title, title)
    contentBinding.setVariable(BR.content, content)
    // Null button texts fall back to the default confirm and cancel labels.
    contentBinding.setVariable(BR.confirmTxt, confirmText ?: "确定")
    contentBinding.setVariable(BR.cancelTxt, cancelText ?: "取消")
    contentBinding.setVariable(BR.letterSpacing, letterSpacing)
    // The views are looked up after show(), because the dialog's content is attached when it is
    // shown.
    val dialog = builder.show()
    if (type == AlertType.LEVEL1) {
        dialog.findViewById<TextView>(R.id.txt_content)?.run {
            // The delay is posted on the content view, so a LEVEL1 dialog closes 2000 ms after it
            // appears.
            if (type == AlertType.LEVEL1) postDelayed({ dialog.dismiss() }, 2000)
        }
    }
    // Cancel always dismisses the dialog before running its callback; confirm leaves the dialog
    // open when confirmDoNotDismiss is true and still runs its callback.
    val bean = DialogCacheBean(type, {
        dialog.dismiss()
        cancel?.invoke()
    }, {
        if (!confirmDoNotDismiss) {
            dialog.dismiss()
        }
        confirm?.invoke()
    })
    // A layout without these ids simply gets no listener, because findViewById returns null.
    dialog.findViewById<TextView>(R.id.txt_confirm)?.setOnClickListener {
        bean.confirm()
    }
    dialog.findViewById<TextView>(R.id.txt_cancel)?.setOnClickListener {
        bean.cancel()
    }
    // The observer closes the dialog when the host is destroyed and is removed once the dialog is
    // dismissed, so the lifecycle does not keep it.
    if (context is LifecycleOwner) {
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onLifecycleDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        }
        context.lifecycle.addObserver(observer)
        dialog.setOnDismissListener {
            context.lifecycle.removeObserver(observer)
        }
    }

    // The transparent window background lets the layout draw its own shape; the window spans the
    // full width, wraps the content's height and is centered vertically.
    dialog.window?.setBackgroundDrawable(ColorDrawable(getColor(R.color.lib_common_trans)))
    dialog.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
}
