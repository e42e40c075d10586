/*
 * Base screen for barcode scanning that adds a configurable top bar, runtime-permission handling,
 * one shared wait dialog and HTTP response handlers on top of BaseCaptureActivity. Requests made
 * with getNewHandler parse the reply into a ResultBase and route it to this activity's
 * IHttpResponse callbacks. The error, failure and parse-exception callbacks show a message and
 * then call startDelay, which shows the wait dialog for one second before calling resumeScan. The
 * activity adds itself to ActivityManager before the content layout is set and removes itself at
 * the end of onDestroy, where pending delayed work and the dialog are also cleared.
 */
package cn.com.daltator.sfa.module.scan;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import bluemoon.com.lib_x5.interfaces.IActionBarListener;
import bluemoon.com.lib_x5.utils.ToastUtil;
import bluemoon.com.lib_x5.widget.WebViewActionBar;

import butterknife.ButterKnife;

import cn.com.daltator.lib_common.util.PermissionUtil;
import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.lib_module.view.DefaultWaitingDialog;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler;
import cn.com.daltator.sfa.module.base.interf.BaseMainInterface;
import cn.com.daltator.sfa.module.base.interf.IHttpResponse;
import cn.com.daltator.sfa.utils.DialogUtil;
import cn.com.daltator.sfa.utils.ViewUtil;
import cn.com.daltator.sfa.utils.manager.ActivityManager;
import cn.com.daltator.sfa.utils.manager.ClientStateManager;

import com.bluemoon.lib_qrcode.BaseCaptureActivity;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseScanActivity extends BaseCaptureActivity implements BaseMainInterface, IHttpResponse {

    /**
     * Created lazily by showWaitDialog and set back to null after a successful dismiss, so
     * repeated shows reuse one dialog while a show after a hide builds a fresh one.
     */
    private DefaultWaitingDialog mX5WaitDialog;
    /**
     * Created in initContentView; it carries the delayed resumeScan posted by startDelay and is
     * emptied in onDestroy.
     */
    private Handler handler;
    /**
     * 某些权限是否需要跳转到设置页面进行配置
     */
    private int toSettingFlag = 0;

    /**
     * Evaluates to 1365.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 13 * 105;
    /**
     * 顶部操作栏
     */
    protected WebViewActionBar titleBar;


    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // Registered before the layout is set; the matching popOneActivity runs at the end of
        // onDestroy.
        ActivityManager.getInstance().pushOneActivity(this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        initCustomActionBar();
        // startDelay posts to this handler, so it must not be called before initContentView has
        // run.
        handler = new Handler();
        // isUseEventBus is read again in onDestroy to unregister, so an override must return the
        // same value both times.
        if (isUseEventBus()) EventBus.getDefault().register(this);
    }

    protected void initCustomActionBar() {
        // getTitleBarId must name a WebViewActionBar in the current layout; if it is missing, the
        // next line fails with a NullPointerException.
        titleBar = findViewById(getTitleBarId());

        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.getImgLeftView().setImageResource(R.mipmap.arrow_left_black);

        titleBar.getTitleView().setTextColor(0xff242633);
        // ORing in FAKE_BOLD_TEXT_FLAG keeps the flags already set and adds a synthetic bold.
        titleBar.getTitleView().setPaintFlags(titleBar.getTitleView().getPaintFlags() | TextPaint.FAKE_BOLD_TEXT_FLAG);

        // The right text button is labeled for the album; when the bar is visible, a tap reaches
        // pickFromAlbum through onActionBarBtnRightClick.
        titleBar.getTvRightView().setVisibility(View.VISIBLE);
        titleBar.getTvRightView().setText("相册");
        titleBar.getTvRightView().setTextColor(0xff242633);

        // isFixTop defaults to true, so subclasses opt out by overriding it.
        if (isFixTop()) {
            ViewUtil.initTop(this, true);
            ToastUtil.setTopHead(titleBar, true);
        }

        // A null or empty title hides the whole bar; in that case no click listener is attached
        // and setActionBar is not called.
        if (!TextUtils.isEmpty(getTitleString())) {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setListener(new IActionBarListener() {
                @Override
                public void onBtnRight(View v) {
                    onActionBarBtnRightClick();
                }

                @Override
                public void onBtnLeft(View v) {
                    onActionBarBtnLeftClick();
                }
            });
            titleBar.getTitleView().setText(title);
            setActionBar(titleBar);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // toSettingFlag is raised when the user chooses the settings option in the
        // denied-permission dialog, so coming back from settings still without CAMERA closes the
        // screen. The flag is never lowered, so this check repeats on every later resume.
        if (toSettingFlag >= 1) {
            if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
                finish();
            }
        }
        super.onResume();
        // The analytics page name is the simple class name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(getDefaultTag()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getDefaultTag());
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so it does not outlive the activity's window.
        hideWaitDialog();
        // Passing null removes every pending callback, so a delayed resumeScan from startDelay
        // cannot fire after destruction; handler is still null if initContentView never ran.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (isUseEventBus()) EventBus.getDefault().unregister(this);
        super.onDestroy();
        ActivityManager.getInstance().popOneActivity(this);
    }

    @Override
    protected void onDeniedPermission() {
        // The first callback records the trip to settings for onResume and opens the CAMERA
        // permission page; the second closes the screen.
        DialogUtil.showPermissionSettingDialog(this,
                (dialog, which) -> {
                    toSettingFlag++;
                    XXPermissions.startPermissionActivity(this, new String[]{Permission.CAMERA});
                },
                (dialog, which) -> finish());
    }

    /**
     * 网络请求handler
     * @param requestcode 请求码
     * @param clazz Clazz
     * @param iHttpRespone 接口
     * @param isShowDialog 是否显示dialog
     * @return 网络请求handler
     */
    private WithContextTextHttpResponseHandler getHandler(final int requestcode,
                                                          Class clazz,
                                                          final IHttpResponse iHttpRespone,
                                                          final boolean isShowDialog) {
        // Outcomes go to iHttpRespone, while onFinish reports to this activity's own
        // onFinishResponse.
        return new WithContextTextHttpResponseHandler(this, requestcode, clazz) {

            @Override
            public void onFinish() {
                super.onFinish();
                BaseScanActivity.this.onFinishResponse(getReqCode());
            }

            @Override
            public void onSuccess(int statusCode, String realResponse) {
                // With no listener the reply is dropped before logging or any dialog handling.
                if (iHttpRespone == null) return;
                LogUtils.d(BaseScanActivity.this.getDefaultTag(), "ndler requestCode:" + getReqCode() + " --> result = " + realResponse);
                // isShowDialog only decides whether this handler dismisses the wait dialog;
                // showing the dialog is left to the caller.
                if (isShowDialog) BaseScanActivity.this.hideWaitDialog();
                try {
                    // The body is parsed into the class given at construction; a result that is
                    // null or not a ResultBase becomes an IllegalArgumentException, so it reaches
                    // onSuccessException.
                    Object result = FastJsonInstrumentation.parseObject(realResponse, getClazz());
                    if (!(result instanceof ResultBase)) throw new IllegalArgumentException();
                    ResultBase jsonResult = (ResultBase) result;
                    // Response code 0 means success; any other value, for example 1 or -1, goes to
                    // onErrorResponse together with the parsed object.
                    if (jsonResult.getResponseCode() == 0) {
                        iHttpRespone.onSuccessResponse(getReqCode(), realResponse, jsonResult);
                    } else {
                        if (isShowDialog) BaseScanActivity.this.hideWaitDialog();
                        iHttpRespone.onErrorResponse(getReqCode(), jsonResult);
                    }
                    return;
                } catch (Exception e) {
                    LogUtils.e(BaseScanActivity.this.getDefaultTag(), e.getMessage());
                    if (isShowDialog) BaseScanActivity.this.hideWaitDialog();
                    iHttpRespone.onSuccessException(getReqCode(), e);
                }
            }

            @Override
            public void onFailure(int statusCode, String realResponse, Throwable t) {
                if (iHttpRespone == null) return;
                LogUtils.e(BaseScanActivity.this.getDefaultTag(), t.getMessage());
                BaseScanActivity.this.hideWaitDialog();
                iHttpRespone.onFailureResponse(getReqCode(), t);
            }
        };
    }

    protected final String getToken() {
        return ClientStateManager.getLoginToken();
    }

    @Override
    public final WithContextTextHttpResponseHandler getNewHandler(final int requestcode, final Class clazz) {
        // This overload dismisses the wait dialog on the success path and reports to this
        // activity.
        return getHandler(requestcode, clazz, this, true);
    }

    public final WithContextTextHttpResponseHandler getNewHandler(final int requestcode, final Class clazz, boolean isShowDialog) {
        return getHandler(requestcode, clazz, this, isShowDialog);
    }

    @Override
    public void onFinishResponse(int requestCode) {
    }

    protected final String getDefaultTag() {
        // Used as the log tag and as the analytics page name, so each subclass is reported under
        // its own simple class name.
        return getClass().getSimpleName();
    }

    protected final void longToast(String msg) {
        ViewUtil.longToast(msg);
    }

    protected final void toast(String msg) {
        ViewUtil.toast(msg);
    }

    protected final void longToast(int resid) {
        ViewUtil.longToast(resid);
    }

    protected final void toast(int resid) {
        ViewUtil.toast(resid);
    }

    @Override
    public final DefaultWaitingDialog showWaitDialog() {
        LogUtils.i(getDefaultTag() + "showWaitDialog");
        // The default wait dialog is cancelable and uses R.string.data_loading with
        // R.layout.dialog_progress; every overload ends in the String, int, boolean version.
        return showWaitDialog(true);
    }

    protected final DefaultWaitingDialog showWaitDialog(boolean isCancelables) {
        return showWaitDialog(R.string.data_loading, R.layout.dialog_progress, isCancelables);
    }

    @Override
    public final DefaultWaitingDialog showWaitDialog(int strID, int viewID) {
        return showWaitDialog(strID, viewID, true);
    }

    protected final DefaultWaitingDialog showWaitDialog(int strID, int viewID, boolean isCancelable) {
        return showWaitDialog(getString(strID), viewID, isCancelable);
    }

    @Override
    public final DefaultWaitingDialog showWaitDialog(String msg, int viewID) {
        return showWaitDialog(msg, viewID, true);
    }

    protected final DefaultWaitingDialog showWaitDialog(String msg, int viewID, boolean isCancelable) {
        // While the dialog exists, nested calls update its message and cancelability instead of
        // stacking new dialogs.
        if (mX5WaitDialog == null) {
            mX5WaitDialog = new DefaultWaitingDialog(this);
        }
        mX5WaitDialog.setMessage(msg);
        mX5WaitDialog.setCancelable(isCancelable);
        mX5WaitDialog.show();
        // The layout is applied after show; a viewID of 0 keeps the dialog's own content.
        if (viewID != 0) mX5WaitDialog.setContentView(viewID);
        return mX5WaitDialog;
    }

    @Override
    public final void hideWaitDialog() {
        if (mX5WaitDialog != null) {
            try {
                mX5WaitDialog.dismiss();
                // Because the field is nulled only after a successful dismiss, a failed dismiss
                // leaves the same instance in place to be reused.
                mX5WaitDialog = null;
            } catch (Exception e) {
                //没有添加到窗口，不抛异常了
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * 延时开启摄像头扫描
     *
     * @param delay 延迟调用时间,单位：毫秒
     */
    protected final void startDelay(long delay) {
        // Zero or a negative delay resumes at once without a dialog; for example, startDelay(1000)
        // shows the cancelable wait dialog and calls resumeScan one second later.
        if (delay <= 0) {
            resumeScan();
        } else {
            showWaitDialog();
            // onDestroy clears this pending runnable, so it does not resume scanning on a
            // destroyed activity.
            handler.postDelayed(() -> {
                hideWaitDialog();
                resumeScan();
            }, delay);
        }
    }

    protected final void startDelay() {
        // One-second default used by the three error callbacks below.
        startDelay(1000);
    }

    protected final void setTxtTitle(String strRight) {
        // Does nothing while titleBar has not been looked up.
        if (titleBar != null) titleBar.getTitleView().setText(strRight);
    }

    protected final String getTxtTitle() {
        // Returns null while titleBar has not been looked up.
        return titleBar == null ? null : titleBar.getTitleView().getText().toString();
    }

    @Override
    public void onErrorResponse(int requestCode, ResultBase result) {
        // Each error path shows its message and then restarts scanning after the one-second wait.
        ViewUtil.showErrorMsg(this, result);
        startDelay();
    }

    @Override
    public void onFailureResponse(int requestCode, Throwable t) {
        ViewUtil.toastOvertime();
        startDelay();
    }

    @Override
    public void onSuccessException(int requestCode, Throwable t) {
        ViewUtil.toastBusy();
        startDelay();
    }

    protected String getTitleString() {
        // title comes from the superclass; returning null or empty here hides the bar in
        // initCustomActionBar.
        return title;
    }

    protected void onActionBarBtnLeftClick() {
        // 0 is Activity.RESULT_CANCELED, so the caller receives a cancelled result.
        setResult(0);
        finish();
    }

    protected void onActionBarBtnRightClick() {
        pickFromAlbum();
    }

    /**
     * 激活相册获取图片开启条码识别功能
     */
    protected void pickFromAlbum() {
        // Requests the camera and storage permissions together and calls pickImage from onGranted.
        XXPermissions.with(this).permission(PermissionUtil.getCameraStoragePermissionString()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                pickImage();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Only a permanent denial leads to the settings dialog; an ordinary denial leaves
                // the screen as it is.
                if (never) onDeniedPermission();
            }
        });
    }

    /**
     * Must return the id of a WebViewActionBar in the layout, which initCustomActionBar looks up
     * and styles.
     */
    public abstract int getTitleBarId();

    public boolean isFixTop() {
        return true;
    }

    /**
     * Called only when a title is present, after the listener and title text have been set.
     */
    protected void setActionBar(WebViewActionBar titleBar) {
    }

    /**
     * 设置是否使用EventBus
     *
     * @return 默认不不使用，如果子页面要使用，请重新该方法return true;
     */
    protected boolean isUseEventBus() {
        return false;
    }

}
