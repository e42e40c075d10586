/*
 * Gives subclass activities a fixed setup sequence and shared helpers for network replies, the
 * wait dialog and the title bar. onCreate loads a shell layout holding a title bar and a ViewStub,
 * puts the subclass layout into the stub, binds it by data binding or ButterKnife, then runs
 * initView, the status bar, the title bar, initFromSavedInstanceState and initData in that order,
 * and finally registers with EventBus. The getNewHandler overloads build response handlers that
 * parse the reply and call this activity's IHttpResponse methods, and they can hide the single
 * waitDialog that showWaitDialog creates. onDestroy reverses the setup: it hides the dialog, pops
 * the activity from ActivityManager and unregisters from EventBus.
 */
package cn.com.daltator.sfa.module.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import bluemoon.com.lib_x5.interfaces.IActionBarListener;
import bluemoon.com.lib_x5.widget.WebViewActionBar;

import butterknife.ButterKnife;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.lib_module.view.DefaultWaitingDialog;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler;
import cn.com.daltator.sfa.event.TokenExpireEvent;
import cn.com.daltator.sfa.module.base.interf.BaseMainInterface;
import cn.com.daltator.sfa.module.base.interf.BaseViewInterface;
import cn.com.daltator.sfa.module.base.interf.IHttpResponse;
import cn.com.daltator.sfa.utils.UmentEventTools;
import cn.com.daltator.sfa.utils.ViewUtil;
import cn.com.daltator.sfa.utils.manager.ActivityManager;
import cn.com.daltator.sfa.utils.manager.ClientStateManager;

import com.bluemoon.lib_sdk.utils.StatusBarUtil;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础 FragmentActivity
 * 常用工具集合框架 BaseActivity（包含了创建布局、绑定界面）
 * 1.支持EventBus的使用
 * 2.支持友盟统计
 * 3.可选的顶部ActionBar与扩展方法的使用
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements BaseMainInterface, BaseViewInterface, IHttpResponse {

    /**
     * Null until onCreate assigns it after setContentView, so inflateView only works from onCreate
     * onward.
     */
    protected LayoutInflater mInflater;
    /**
     * One dialog per activity: showWaitDialog creates it lazily and reuses it, and hideWaitDialog
     * clears it so the next show builds a fresh one with new text or layout.
     */
    private DefaultWaitingDialog waitDialog;
    /**
     * Looked up by R.id.title_bar in the shell layout; initCustomActionBar uses it without a null
     * check, so any layout from getContentViewId needs a view with that id.
     */
    private WebViewActionBar mActionBar;
    /**
     * Set only when isUseDataBinding returns true and a content layout was inflated; otherwise it
     * stays null.
     */
    private ViewDataBinding binding;//数据绑定
    //---------------------------------------------------------------------------------------------
    //                                          Life-Cycle
    //---------------------------------------------------------------------------------------------

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away.
        hideWaitDialog();
        isCancelAllRequest();
        // Matches the push in onCreate, so ActivityManager stops holding this activity.
        ActivityManager.getInstance().popOneActivity(this);
        // Uses the same condition as registration in onCreate, so isUseEventBus must return the
        // same value both times.
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 获取绑定
     */
    public <T> T getBinding(Class<T> clazz) {
        // The clazz argument only fixes T; the unchecked cast means a wrong class shows up as a
        // ClassCastException where the caller uses the result.
        return (T) (binding == null ? null : binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens the ActivityInfo trace that endTraceActivity closes at the end of this method, so
        // the whole setup is measured.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().pushOneActivity(this);
        // Runs before setContentView, so no views exist yet; it is the place for window features
        // that must be set before content.
        onBeforeSetContentLayout(savedInstanceState);
        // The default shell is R.layout.activity_base_fragment, which holds title_bar and the
        // vs_content stub.
        setContentView(getContentViewId());
        mInflater = getLayoutInflater();
        mActionBar = (WebViewActionBar) findViewById(R.id.title_bar);
        //初始化视图
        int layoutId = getLayoutId();
        // A layout id of 0 means no content: nothing is inflated, nothing is bound and initView is
        // never called.
        if (layoutId != 0) {
            // The cast below assumes the view with id vs_content is a ViewStub; if the shell lacks
            // that id, content setup is skipped just as for id 0.
            View contentView = findViewById(R.id.vs_content);
            if (contentView != null) {
                //if has bind layout id,bind it:
                ViewStub viewStub = (ViewStub) contentView;
                viewStub.setLayoutResource(layoutId);
                // inflate swaps the stub for the subclass layout and returns its root, which is
                // then passed to binding and to initView.
                contentView = viewStub.inflate();
                if (isUseDataBinding()) {
                    this.binding = DataBindingUtil.bind(contentView);
                } else {
                    // Fills this activity's annotated view fields from the inflated content, so
                    // they are ready when initView runs.
                    ButterKnife.bind(this, contentView);
                }
                //ok, after ButterKnife.bind(this)
                initView(contentView);
            }
        }
        // Runs after content setup; initStatusBar pads mActionBar, which was already found above.
        if (isTopHead()) {
            initStatusBar();
        }
        // Runs after initView, so a title set there with updateTitle is overwritten whenever
        // getTitleString returns non-null.
        initCustomActionBar(mActionBar);
        initFromSavedInstanceState(savedInstanceState);
        // Runs before EventBus registration, so a non-sticky event posted during initData does not
        // reach this activity.
        initData();
        //if use EventBus
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    //根据getTitleString()显示并设置或隐藏顶部ActionBar
    private void initCustomActionBar(WebViewActionBar webViewActionBar) {
        String str = getTitleString();
        // Only null hides the bar; an empty string still shows it with a blank title.
        if (str != null) {
            webViewActionBar.setVisibility(View.VISIBLE);
            webViewActionBar.getImgLeftView().setImageResource(R.mipmap.icon_nav_back);
            // Resets the back icon to wrap content so it takes its own size rather than the size
            // in the XML.
            ViewGroup.LayoutParams layoutParams = webViewActionBar.getImgLeftView().getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Forwards the bar's buttons to overridable hooks: by default left finishes with
            // RESULT_CANCELED and right does nothing.
            webViewActionBar.setListener(new IActionBarListener() {
                @Override
                public void onBtnRight(View v) {
                    onActionBarBtnRightClick();
                }

                @Override
                public void onBtnLeft(View v) {
                    onActionBarBtnLeftClick();
                }
            });
            webViewActionBar.getTitleView().setText(str);
            webViewActionBar.setBackgroundResource(R.color.lib_common_main_color);
            // The hook receives the bar only when it is shown; it is never called on the hidden
            // path.
            setActionBar(webViewActionBar);
        } else {
            webViewActionBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so Umeng can measure time on this screen.
        MobclickAgent.onResume(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        MobclickAgent.onPause(this);
        ActivityInfo.endPauseActivity(getClass().getName());
    }


    //---------------------------------------------------------------------------------------------
    //                                        Int RequestCode
    //---------------------------------------------------------------------------------------------

    /**
     * 创建一个网络请求的回调
     */
    private WithContextTextHttpResponseHandler getHandler(final int requestcode, Class clazz, final IHttpResponse iHttpRespone, final boolean isShowDialog) {
        // The handler keeps requestcode and clazz, which getReqCode and getClazz return inside the
        // callbacks.
        return new WithContextTextHttpResponseHandler(this, requestcode, clazz) {
            @Override
            public void onFinish() {
                // Always goes to this activity's onFinishResponse, whatever listener was passed
                // in.
                BaseFragmentActivity.this.onFinishResponse(getReqCode());
            }

            @Override
            public void onSuccess(int statusCode, String responseString) {
                // Every getNewHandler overload passes this, so the listener is never null when
                // built through them.
                if (iHttpRespone == null) return;
                // The flag only decides whether the success path hides the dialog; the handler
                // never shows one, so callers call showWaitDialog themselves.
                if (isShowDialog) BaseFragmentActivity.this.hideWaitDialog();
                try {
                    // A reply that fails to parse, or parses to something other than a ResultBase,
                    // ends up in the catch below and is reported through onSuccessException.
                    Object o = FastJsonInstrumentation.parseObject(responseString, this.getClazz());
                    if (!(o instanceof ResultBase)) {
                        throw new IllegalArgumentException();
                    }
                    ResultBase resultBase = (ResultBase) o;
                    // Code 0 is success, and -100 is silent: neither callback runs, only
                    // onFinishResponse. Any other code, for example 1, is logged and passed to
                    // onErrorResponse, which by default shows ViewUtil.showErrorMsg.
                    if (resultBase.getResponseCode() == 0) {
                        iHttpRespone.onSuccessResponse(getReqCode(), responseString, resultBase);
                    } else if (resultBase.getResponseCode() != -100) {
                        //-100 不作为错误回调
                        if (isShowDialog) BaseFragmentActivity.this.hideWaitDialog();
                        UmentEventTools.getInstance(getContext()).response(getUuid(), "error:" + responseString);
                        iHttpRespone.onErrorResponse(getReqCode(), resultBase);
                    }
                } catch (Exception e) { //解析错误
                    UmentEventTools.getInstance(getContext()).response(getUuid(), "error:" + responseString + ",Exception:" + e.getMessage());
                    e.printStackTrace();
                    if (isShowDialog) BaseFragmentActivity.this.hideWaitDialog();
                    iHttpRespone.onSuccessException(getReqCode(), e);
                } finally {
                    // Runs on every success-path branch, including -100 and exceptions, on top of
                    // any call through onFinish, so onFinishResponse overrides should cope with
                    // more than one call per request.
                    iHttpRespone.onFinishResponse(requestcode);
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // The failure is logged before the listener check, so it is recorded even without
                // a listener.
                UmentEventTools.getInstance(getContext()).response(getUuid(), "statusCode=" + statusCode + "," + "," + responseString);
                if (iHttpRespone == null) return;
                LogUtils.e("HTTP_RESPONSE", throwable.toString());
                // The dialog is hidden here whatever isShowDialog was; with no dialog showing this
                // does nothing, because hideWaitDialog checks for null.
                BaseFragmentActivity.this.hideWaitDialog();
                iHttpRespone.onFailureResponse(getReqCode(), throwable);
            }
        };
    }

    protected final String getToken() {
        return ClientStateManager.getLoginToken();
    }

    protected final boolean isLogin() {
        // True only when ClientStateManager holds a non-null, non-empty token.
        return !TextUtils.isEmpty(getToken());
    }

    /*********************************get new Handler start**********************************/
    @Override
    public final WithContextTextHttpResponseHandler getNewHandler(final int requestCode, final Class clazz) {
        return getHandler(requestCode, clazz, this, true);
    }

    public final WithContextTextHttpResponseHandler getNewHandler(final int requestCode, final Class clazz, boolean isShow) {
        return getHandler(requestCode, clazz, this, isShow);
    }

    public final WithContextTextHttpResponseHandler getNewHandler(final int requestCode) {
        // These overloads pass a null class to the handler, so parsing gets no target type.
        return getHandler(requestCode, null, this, true);
    }

    public final WithContextTextHttpResponseHandler getNewHandler(final int requestCode, boolean isShow) {
        return getHandler(requestCode, null, this, isShow);
    }

    /**
     * 获取简单名称作为日志标签
     *
     * @return 日志标签
     */
    protected final String getDefaultLogTag() {
        // For example, a subclass named LoginActivity gets the tag LoginActivity.
        return this.getClass().getSimpleName();
    }

    /*********************************get new Handler end**********************************/


    //---------------------------------------------------------------------------------------------
    //                                        Toast
    //---------------------------------------------------------------------------------------------

    /**
     * 显示Toast
     *
     * @param desc 文字描述
     */
    protected final void longToast(String desc) {
        // The String overloads take literal text and the int overloads take a string resource id;
        // all of them defer to ViewUtil.
        ViewUtil.longToast(desc);
    }

    /**
     * 显示Toast
     *
     * @param desc 文字描述
     */
    protected final void toast(String desc) {
        ViewUtil.toast(desc);
    }

    /**
     * 显示Toast
     *
     * @param descId 文字描述ID
     */
    protected final void longToast(int descId) {
        ViewUtil.longToast(descId);
    }

    /**
     * 显示Toast
     *
     * @param descId 文字描述ID
     */
    protected final void toast(int descId) {
        ViewUtil.toast(descId);
    }


    //---------------------------------------------------------------------------------------------
    //                                       InflateView
    //---------------------------------------------------------------------------------------------

    /**
     * 填充View-(简化版View.inflate())
     *
     * @param layoutId 布局ID
     * @return 填充后的View
     */
    protected final View inflateView(int layoutId) {
        if (mInflater instanceof LayoutInflater) {
            // The inflater gets no parent, so layout_* attributes on the root of the inflated XML
            // are not applied.
            return XMLParseInstrumentation.inflate(((LayoutInflater) mInflater), layoutId, null);
        } else {
            return mInflater.inflate(layoutId, null);
        }
    }


    //---------------------------------------------------------------------------------------------
    //                                        WaitDialog
    //---------------------------------------------------------------------------------------------

    /**
     * 显示等待对话框
     */
    @Override
    public final DefaultWaitingDialog showWaitDialog() {
        // Uses the data_loading text and makes the dialog cancelable.
        return showWaitDialog(true);
    }

    /**
     * 显示等待对话框
     */
    protected final DefaultWaitingDialog showWaitDialog(boolean cause) {
        // A layout id of 0 selects message mode with the given text.
        return showWaitDialog(R.string.data_loading, 0, cause);
    }

    /**
     * 显示等待对话框
     *
     * @param descId   提示文字ID
     * @param layoutId 对话框布局ID
     * @return 默认等待对话框
     */
    @Override
    public final DefaultWaitingDialog showWaitDialog(int descId, int layoutId) {
        return showWaitDialog(descId, layoutId, true);
    }

    /**
     * 显示等待对话框
     *
     * @param descId   提示文字ID
     * @param layoutId 对话框布局ID
     * @param cause   是否允许取消
     * @return 默认等待对话框
     */
    protected final DefaultWaitingDialog showWaitDialog(int descId, int layoutId, boolean cause) {
        return showWaitDialog(getString(descId), layoutId, cause);
    }

    /**
     * 显示等待对话框
     *
     * @param desc     提示文字
     * @param layoutId 对话框布局ID
     * @return 默认等待对话框
     */
    @Override
    public final DefaultWaitingDialog showWaitDialog(String desc, int layoutId) {
        return showWaitDialog(desc, layoutId, true);
    }

    /**
     * 显示等待对话框
     *
     * @param desc     提示文字
     * @param layoutId 对话框布局ID
     * @param cause   是否允许取消
     * @return 默认等待对话框
     */
    protected final DefaultWaitingDialog showWaitDialog(String desc, int layoutId, boolean cause) {
        // Text, layout and cancelability apply only when the dialog is created; a second call
        // while one is showing reuses it with its old text and just calls bmShow again.
        if (waitDialog == null) {
            waitDialog = new DefaultWaitingDialog(this);
            if (layoutId != 0) {//view
                // In layout mode the message and cancel flag are ignored, so the dialog keeps its
                // own default cancelability.
                waitDialog.setContentView(layoutId);
            } else {//message
                waitDialog.setMessage(desc);
                waitDialog.setCancelable(cause);
            }
        }
        waitDialog.bmShow();
        return waitDialog;
    }

    /**
     * 隐藏默认等待对话框
     */
    @Override
    public final void hideWaitDialog() {
        if (waitDialog != null) {
            try {
                waitDialog.bmDismiss();
                // Reset only when bmDismiss succeeds; if it throws, the old dialog stays in the
                // field and the next show reuses it.
                waitDialog = null;
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    //                                          ActionBar-用来管理默认顶部ActionBar
    //---------------------------------------------------------------------------------------------

    /**
     * 获取 ActionBar
     *
     * @return 顶部ActionBar
     */
    public final WebViewActionBar getTitleBar() {
        return mActionBar;
    }

    /**
     * 改变顶部标题
     *
     * @param title 标题
     */
    public final void updateTitle(String title) {
        if (mActionBar != null) {
            // The null check makes calls before onCreate do nothing.
            mActionBar.getTitleView().setText(title);
        }
    }

    //---------------------------------------------------------------------------------------------
    //                                            EventBus
    //---------------------------------------------------------------------------------------------

    /**
     * Token失效处理
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenExpireEvent event) {
        // Every activity registered with EventBus finishes on the main thread; one whose
        // isUseEventBus returns false stays open.
        finish();
    }

    //---------------------------------------------------------------------------------------------
    //                                 interface: IHttpResponse
    //---------------------------------------------------------------------------------------------

    /**
     * 服务器返回结果，该结果状态非成功状态码
     *
     * @param requestCode 请求码
     * @param result      返回结果
     */
    @Override
    public void onErrorResponse(int requestCode, ResultBase result) {
        //error
        ViewUtil.showErrorMsg(this, result);
    }

    /**
     * 网络超时
     *
     * @param requestCode 请求码
     * @param t           异常捕获
     */
    @Override
    public void onFailureResponse(int requestCode, Throwable t) {
        //time out
        ViewUtil.toastOvertime();
    }

    /**
     * 结果解析错误
     *
     * @param requestCode 请求码
     * @param t           异常捕获
     */
    @Override
    public void onSuccessException(int requestCode, Throwable t) {
        //解析错误
        ViewUtil.toastBusy();
    }

    /**
     * 结束获取服务器的结果
     *
     * @param requestCode 请求码
     */
    @Override
    public void onFinishResponse(int requestCode) {
    }

    //---------------------------------------------------------------------------------------------
    //                                            Initable
    //---------------------------------------------------------------------------------------------

    /**
     * 包含顶部ActionBar与内容ViewStub的基础布局ID，res/layout/activity_base_fragment.xml
     *
     * @return 布局id
     */
    protected int getContentViewId() {
        // An override must still provide title_bar and vs_content, or the title bar setup and the
        // content stub break.
        return R.layout.activity_base_fragment;
    }

    /**
     * 是否使用数据绑定，否则利用ButterKnife绑定
     *
     * @return 是否使用数据绑定
     */
    protected boolean isUseDataBinding() {
        // False means the content views are bound with ButterKnife in onCreate.
        return false;
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    /**
     * 是否取消所有网络请求
     *
     * @return 默认true
     */
    protected boolean isCancelAllRequest() {
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the stop to ActivityInfo only after the platform has stopped the activity.
        ActivityInfo.stopActivity();
    }

    /**
     * 在创建布局之前的操作
     *
     * @param savedInstanceState 信息
     */
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
    }

    /**
     * Called from initCustomActionBar only when getTitleString is non-null.
     */
    protected void setActionBar(WebViewActionBar webViewActionBar) {
    }

    /**
     * 自定义ActionBar 顶部title信息，为null时隐藏ActionBar
     */
    protected String getTitleString() {
        // The default null keeps the title bar hidden.
        return null;
    }

    /**
     * 获取layout布局
     *
     * @return layout布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化化Activity
     *
     * @param savedInstanceState 信息
     */
    protected void initFromSavedInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Read once for registration at the end of onCreate and once for unregistration in onDestroy,
     * so a subclass should return a constant.
     */
    protected boolean isUseEventBus() {
        return true;
    }

    //---------------------------------------------------------------------------------------------
    //                                            ActionBar
    //---------------------------------------------------------------------------------------------

    /**
     * ActionBar点击事件-左边事件
     */
    protected void onActionBarBtnLeftClick() {
        // RESULT_CANCELED lets a caller that started this screen for a result see a cancel on
        // back.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * ActionBar点击事件-右边事件
     */
    protected void onActionBarBtnRightClick() {
    }

    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        ViewUtil.initTop(this);
        // Pads the title bar against the status bar after ViewUtil.initTop prepares the window.
        StatusBarUtil.setPaddingSmart(this, mActionBar);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否初始化顶部状态栏
     */
    public boolean isTopHead() {
        // Returning false skips initStatusBar entirely in onCreate.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Reports to ActivityInfo after the platform finish call, including finishes from the back
        // button and TokenExpireEvent.
        ActivityInfo.finishActivity(getClass().getName());
    }

}
