/*
 * Builds and shows the app's alert dialogs on top of CommonAlertDialog.Builder: general confirm
 * and message dialogs, update, permission and info prompts, a QR code view, and one shared
 * token-expiry dialog. The getters return an unshown builder for the caller to adjust and show,
 * while the show methods display the dialog at once. The token-expiry dialog lives in static
 * fields with a weak reference to the activity that owns it. Repeated expiry reports therefore
 * reuse one visible dialog, and a destroyed activity's dialog is dismissed and released.
 */
package cn.com.daltator.sfa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

import bluemoon.com.lib_x5.widget.X5WaitingDialog;

import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog;
import cn.com.daltator.sfa.AppContext;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.model.ResultVersionInfo;
import cn.com.daltator.sfa.module.account.login.LoginActivity;
import cn.com.daltator.sfa.utils.manager.ClientStateManager;

import com.bluemoon.lib_qrcode.utils.QRUtil;

public class DialogUtil{

    public static CommonAlertDialog.Builder getCommonDialog(Context context) {

        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);

        return builder;
    }

    public static CommonAlertDialog.Builder getCommonDialog(Context context,
                                                            String title,
                                                            String message,
                                                            String positiveBtnText,
                                                            String negativeBtnText,
                                                            DialogInterface.OnClickListener onConfirmClickListener,
                                                            DialogInterface.OnClickListener onCancelClickListener) {

        // Passing -1 for both colors keeps the builder's default button colors.
        return getCommonDialog(context, title, message, positiveBtnText, negativeBtnText, -1, -1, onConfirmClickListener, onCancelClickListener);
    }

    public static CommonAlertDialog.Builder getCommonDialog(Context context,
                                                            String title,
                                                            String message,
                                                            String positiveBtnText,
                                                            String negativeBtnText,
                                                            int okTextColor,
                                                            int cancelTextColor,
                                                            DialogInterface.OnClickListener onConfirmClickListener,
                                                            DialogInterface.OnClickListener onCancelClickListener) {

        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);

        // An empty title leaves the dialog without one. The positive button is always set, but the
        // negative button only when its text is non-empty.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.setMessage(message);

        builder.setPositiveButton(positiveBtnText, onConfirmClickListener);

        if (!TextUtils.isEmpty(negativeBtnText)) {
            builder.setNegativeButton(negativeBtnText, onCancelClickListener);
        }

        // -1 means no color here; as an ARGB int it is also opaque white, so that color cannot be
        // set through this method.
        if (okTextColor != -1) {
            builder.setPositiveButtonTextColor(okTextColor);
        }

        if (cancelTextColor != -1) {
            builder.setNegativeButtonTextColor(cancelTextColor);
        }

        return builder;
    }

    public static X5WaitingDialog getWaitDialog(Context context) {
        return new X5WaitingDialog(context);
    }


    public static CommonAlertDialog.Builder getMessageDialog(Context context,
                                                             String title,
                                                             String message,
                                                             String positiveBtnText,
                                                             DialogInterface.OnClickListener onConfirmClickListener) {

        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);

        if(!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.setMessage(message)
                .setPositiveButton(positiveBtnText, onConfirmClickListener);

        return builder;
    }

    public static CommonAlertDialog.Builder getMsgDialog(Context context, String message, String positiveBtnText) {
        return getMessageDialog(context, null, message,
                positiveBtnText, null);
    }

    public static CommonAlertDialog.Builder getMsgDialog(Context context, String message) {
        // The default button text is read through the application instance, not the context that
        // was passed in.
        return getMsgDialog(context, message, AppContext.getInstance().getString(R.string.btn_ok));
    }


    public static CommonAlertDialog.Builder getCommonDialog(Context context, String title,
                                                            String message,
                                                            String okBtnTxt,
                                                            DialogInterface.OnClickListener onOkClickListener){
        String cancelText = context.getString(R.string.btn_cancel_space);
        // The argument order puts the cancel text in the positive slot with no listener, and
        // okBtnTxt with onOkClickListener in the negative slot. For example, OK text "Save"
        // appears on the negative button, and tapping it calls onOkClickListener.
        return getCommonDialog(context, title, message, cancelText, okBtnTxt, null, onOkClickListener);
    }

    /**
     * 获取token失效之后 进入登录界面相关的dialog
     */
    private static CommonAlertDialog.Builder getTokenExpireDialog(final Activity context){
        CommonAlertDialog.Builder builder = DialogUtil.getCommonDialog(context);
        builder.setMessage(R.string.token_out);
        builder.setPositiveButton(R.string.now_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the shared dialog first means the next expiry report builds a fresh one
                // for whichever activity reports it.
                tokenDialog = null;
                LoginActivity.actStart(context);
                context.finish();
            }
        });
        // Not cancelable, so back presses and outside taps cannot close it; the login button is
        // its only exit.
        builder.setCancelable(false);
        return builder;
    }

    /**
     * 显示二维码dialog
     */
    public static void showCodeDialog(Activity activity, String userCode){
         // The QR content is the user code with a fixed prefix, so user code 1001 gives
         // "BM_SFA:1001".
         QRUtil.showCodeDialog(activity,"BM_SFA:" + userCode);
    }

    private static CommonAlertDialog tokenDialog;
    private static WeakReference<Activity> tokenDialogOwner;

    public static void showTokenExpireDialog(final Activity context) {
        // Stored client state is cleared on every call, before any dialog check, even when the
        // dialog is already showing.
        ClientStateManager.clearData();
        Activity owner = tokenDialogOwner == null ? null : tokenDialogOwner.get();
        // A new dialog is built when none exists, or when a different activity asks and the old
        // dialog is hidden or its owner is gone or destroyed. For example, if A's dialog is
        // showing and B reports expiry while A is alive, the dialog is kept and nothing new is
        // shown.
        if (tokenDialog == null || (owner != context
                && (!tokenDialog.isShowing() || owner == null || owner.isDestroyed()))) {
            tokenDialog = getTokenExpireDialog(context).create();
            tokenDialogOwner = new WeakReference<>(context);
            // The dialog belongs to this screen, so it is closed and released when the screen is
            // destroyed.
            final CommonAlertDialog created = tokenDialog;
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        // The identity check stops an older owner's destruction from clearing a
                        // newer dialog that was built for another activity.
                        if (event == Lifecycle.Event.ON_DESTROY && tokenDialog == created) {
                            created.dismiss();
                            tokenDialog = null;
                        }
                    }
                });
            }
        }

        // Calling show only when the dialog is hidden makes repeated expiry reports do nothing
        // while it is up.
        if (tokenDialog != null && !tokenDialog.isShowing()) {
            tokenDialog.show();
        }
    }

    /**
     * 新版本检测的提示框
     */
    public static void showUpdateDialog(Context context, ResultVersionInfo.LatestVersionBean result,
                                        DialogInterface.OnClickListener onConfirmClickListener,
                                        DialogInterface.OnClickListener onCancelClickListener){
        // result must be non-null; its description goes through PublicUtil's formatter. The dialog
        // cannot be cancelled, so one of the two buttons must be chosen.
        DialogUtil.getCommonDialog(context).setTitle(R.string.new_version_alert_title)
                .setMessage(PublicUtil.getCheckVersionDescription(result.getDescription()))
                .setNegativeButton(R.string.new_version_no, onCancelClickListener)
                .setPositiveButton(R.string.new_version_yes, onConfirmClickListener)
                .setCancelable(false).show();
    }

    /**
     * 一般提示
     */
    public static void showInfoDialog(Context context, String content,String txtLeftBtn,String txtRightBtn, DialogInterface.OnClickListener listenerLeftBtn,
                                      DialogInterface.OnClickListener listenerRightBtn) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setMessageSize(14);
        builder.setMessage(content);
        // The left text and listener go on the positive button, and the right ones on the negative
        // button.
        builder.setPositiveButton(txtLeftBtn,listenerLeftBtn);
        builder.setNegativeButton(txtRightBtn,listenerRightBtn);
        builder.show();
    }

    /**
     * 提示去设置界面开启权限
     */
    public static void showPermissionSettingDialog(Context context, DialogInterface.OnClickListener listenerLeftBtn,
                                                   DialogInterface.OnClickListener listenerRightBtn) {
        // Fixed prompt text, with the settings button on the left (positive) and cancel on the
        // right.
        showInfoDialog(context,"为保证应用正常使用,请开启权限","去设置","取消",listenerLeftBtn,listenerRightBtn);
    }

    /**
     * 缺失权限的提示
     */
    public static void showMissingPermissionDialog(final Context context,
                                                   DialogInterface.OnClickListener settingListener){
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setMessage(R.string.text_miss_permission_tips);
        // Only a settings button is set here, and cancelling is off, so back presses and outside
        // taps do not close the dialog.
        builder.setNegativeButton(R.string.settings,settingListener);
        builder.setCancelable(false);
        builder.show();
    }
}
