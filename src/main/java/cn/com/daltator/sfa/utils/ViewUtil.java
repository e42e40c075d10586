/*
 * Static view helpers built on LibViewUtil: toasts shown through the application context, a
 * fade-out hint animation, screen width, activity launching, server error display, transparent
 * status bar setup through ImmersionBar, and dp-to-pixel conversion.
 */
package cn.com.daltator.sfa.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.sfa.AppContext;
import cn.com.daltator.sfa.R;

import com.bluemoon.lib_sdk.utils.LibViewUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * View工具类
 */
public class ViewUtil extends LibViewUtil {
    public static void longToast(String msg) {
        // These overloads use AppContext, so they can be called where no activity is at hand.
        longToast(AppContext.getInstance(), msg);
    }

    public static void toast(String msg) {
        toast(AppContext.getInstance(), msg);
    }

    public static void longToast(int resId) {
        longToast(AppContext.getInstance(), resId);
    }

    public static void toast(int resId) {
        toast(AppContext.getInstance(), resId);
    }

    /**
     * 服务器繁忙
     */
    public static void toastBusy() {
        toast(R.string.request_server_busy);
    }

    /**
     * 服务器请求超时
     */
    public static void toastOvertime() {
        toast(R.string.request_server_overtime);
    }

    /**
     * 获取数据繁忙
     */
    public static void toastErrorData() {
        toast(R.string.get_data_busy);
    }

    /**
     * 显示提示消息一闪动画效果
     */
    public static void showTextAmin(View textView) {
        // The view is made visible and then fades from opaque to transparent over 3000 ms;
        // afterwards it stays VISIBLE with alpha 0, so a later call starts again at full opacity.
        setViewVisibility(textView, View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        animator.setDuration(3000);
        animator.start();
    }

    /**
     * 取得屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Gives the width in pixels of the default display in its current rotation.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static void showActivity(Context aty, Class<?> cls) {
        Intent intentRegister = new Intent();
        intentRegister.setClass(aty, cls);
        aty.startActivity(intentRegister);
    }

    public static void showActivityForResult(Activity aty, Class<?> cls, int code) {
        Intent intentRegister = new Intent();
        intentRegister.setClass(aty, cls);
        // The code comes back with the result to the activity's onActivityResult.
        aty.startActivityForResult(intentRegister, code);
    }

    public static void showErrorMsg(Activity context, ResultBase result) {
        // Response code 2301 shows the token dialog and nothing else. Otherwise
        // AppNetHandler.handleNoMenu may take the error, and only if it returns false is a toast
        // shown, using the message mapped in Constants.ERROR_MAP before the server's own message.
        // result must be non-null.
        if (2301 == result.getResponseCode()) {// token过期
            DialogUtil.showTokenExpireDialog(context);
        } else {
            if (!AppNetHandler.INSTANCE.handleNoMenu(result.getResponseCode(), result.getResponseMsg())) {
                String errorStr = Constants.ERROR_MAP.get(result.getResponseCode());
                if (TextUtils.isEmpty(errorStr)) {
                    toast(result.getResponseMsg());
                } else {
                    toast(errorStr);
                }
            }
        }
    }

    public static void initTop(Activity aty) {
        initTop(aty, false);
    }

    /**
     * 顶部状态栏初始化
     *
     * @param isDark true:状态栏文字深色
     */
    public static void initTop(Activity aty, boolean isDark) {
        // Below API 19, the status bar is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ImmersionBar.with(aty)
                    .transparentStatusBar()
                    .statusBarDarkFont(isDark)
                    .navigationBarEnable(false)
                    .init();
        }
    }

    /**
     * Demo:dp2px(5); 传一个dp进来，返回像素值
     */
    public static int dp2px(int dp) {
        // applyDimension multiplies by the display density, and the cast truncates: 5 dp at
        // density 2.75 gives 13.75, returned as 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, AppContext.getInstance().getResources().getDisplayMetrics());
    }

}
