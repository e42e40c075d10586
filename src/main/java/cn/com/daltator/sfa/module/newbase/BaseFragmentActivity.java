/*
 * Base activity that hosts a stack of fragments in the fl_mask container. onCreate sets the
 * layout, registers with EventBus and installs the subclass's main fragment without a back-stack
 * entry. pushFragment then adds each further fragment with a back-stack entry, and handleBack or
 * popFragmentsToBase pop them again. Lifecycle callbacks wrap their super calls in Bonree trace
 * start/end calls and Umeng page statistics, and can log each step. One wait dialog is created
 * lazily, shared by every showWaitDialog overload, and dismissed by hideWaitDialog or onDestroy; a
 * TokenExpireEvent finishes the activity.
 */
package cn.com.daltator.sfa.module.newbase;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bluemoon.com.lib_x5.widget.X5WaitingDialog;

import butterknife.BindView;

import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.event.TokenExpireEvent;
import cn.com.daltator.sfa.utils.DialogUtil;
import cn.com.daltator.sfa.utils.ViewUtil;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 Activity基类
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    private static final String TAG_MAIN = "MAIN";
    /**
     * Set from the layout's fl_content view by BaseFragmentActivity_ViewBinding, and set back to
     * null by its unbind.
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Bound and cleared the same way, from fl_mask, the container that every fragment of this
     * activity is placed in.
     */
    @BindView(R.id.fl_mask)
    FrameLayout flMask;

    /**
     * 首个Fragment
     */
    protected abstract Fragment getMainFragment();

    /**
     * 创建本Activity之前
     *
     * @param savedInstanceState Bundle
     */
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
    }

    /**
     * 是否使用EventBus
     *
     * @return boolean
     */
    protected boolean isUseEventBus() {
        // Read in both onCreate and onDestroy, so an override must return the same value each
        // time; otherwise register and unregister no longer pair up.
        return true;
    }

    /**
     * 是否显示Activity生命周期日志
     *
     * @return boolean
     */
    boolean isShowLifeCycle() {
        // Package-private, so only subclasses in this package can turn on the LIFE_CYCLE debug
        // log.
        return false;
    }

    //============================生命周期============================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName()); //Bonree埋点
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before setContentView, so a subclass can apply window
        // settings that must come before the content is added.
        onBeforeSetContentLayout(savedInstanceState);
        setContentView(R.layout.activity_new_base_fragment);
        if (isUseEventBus()) {
            // Registration is what lets the @Subscribe method below receive TokenExpireEvent.
            EventBus.getDefault().register(this);
        }
        showLifeCycle("onCreate");
        // When the activity is recreated from saved state, the FragmentManager has already put the
        // saved fragment back into fl_mask, so that fragment is reused. getMainFragment is only
        // asked for a new one when the container is empty.
        Fragment fragment = getSupportFragmentManager().findFragmentById((R.id.fl_mask));
        setMainFragment(fragment == null ? getMainFragment() : fragment);
        ActivityInfo.endTraceActivity(this.getClass().getName()); //Bonree埋点
    }

    private void setMainFragment(Fragment mainFragment) {
        // A null main fragment leaves fl_mask empty.
        if (mainFragment == null) return;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        // There is no addToBackStack here, so the main fragment is the base of the stack and
        // popFragment and popFragmentsToBase never remove it. commitAllowingStateLoss avoids the
        // exception that a plain commit throws after state has been saved.
        beginTransaction.replace(R.id.fl_mask, mainFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onRestart() {
        ActivityInfo.onReStartTrace(this.getClass().getName()); //Bonree埋点
        super.onRestart();
        showLifeCycle("onRestart");
        ActivityInfo.endReStartTrace(this.getClass().getName()); //Bonree埋点
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName()); //Bonree埋点
        super.onResume();
        // 页面埋点统计
        MobclickAgent.onResume(this);
        showLifeCycle("onResume");
        ActivityInfo.endResumeTrace(this.getClass().getName()); //Bonree埋点
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName()); //Bonree埋点
        super.onPause();
        // Pairs with MobclickAgent.onResume for Umeng's page statistics.
        MobclickAgent.onPause(this);
        showLifeCycle("onPause");
        ActivityInfo.endPauseActivity(this.getClass().getName()); //Bonree埋点
    }

    @Override
    protected void onDestroy() {
        // Dismisses the wait dialog before super.onDestroy so that it does not outlive its window.
        // The same isUseEventBus check as in onCreate decides whether to unregister.
        hideWaitDialog();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        showLifeCycle("onDestroy");
    }

    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName()); //Bonree埋点
        super.onStart();
        showLifeCycle("onStart");
        ActivityInfo.endStartTrace(this.getClass().getName()); //Bonree埋点
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity(); //Bonree埋点
        super.onStop();
        showLifeCycle("onStop");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        showLifeCycle("onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        showLifeCycle("onRestoreInstanceState");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showLifeCycle("onConfigurationChanged");
    }

    private void showLifeCycle(String lifeCycle) {
        // Example: with the switch on, a subclass named OrderActivity logs
        // "OrderActivity-->onResume" under the tag LIFE_CYCLE.
        if (isShowLifeCycle())
            Log.d("LIFE_CYCLE", getClass().getSimpleName() + "-->" + lifeCycle);
    }

    //============================生命周期============================


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    //=============================Fragment===========

    private boolean popFragment() {
        // Returns true when one back-stack entry has been scheduled to pop (popBackStack runs
        // asynchronously), and false when only the main fragment is left.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenExpireEvent event) {
        // Delivered on the main thread to every registered instance, so each open activity of this
        // kind that uses EventBus closes when a token expires.
        finish();
    }


    /**
     * 设置输入模式
     * 软键盘显示时，隐藏布局
     * WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE 显示软件盘
     * WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE 调整键盘大小
     * WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN 用于控制软键盘弹出时，Window被推上去的行为
     */
    public final void setSoftInputMode(int softInputMode) {
        getWindow().setSoftInputMode(softInputMode);
    }

    //============================消息提示============================


    /**
     * 显示长Toast
     */
    public final void longToast(String text) {
        // All four toast methods hand off to ViewUtil; being final, they cannot be overridden.
        ViewUtil.longToast(text);
    }

    /**
     * 显示短Toast
     */
    public final void toast(String text) {
        ViewUtil.toast(text);
    }

    /**
     * 显示长Toast
     *
     * @param resId 字符串资源ID
     */
    public final void longToast(int resId) {
        ViewUtil.longToast(resId);
    }

    /**
     * 显示短Toast
     *
     * @param resId 字符串资源ID
     */
    public final void toast(int resId) {
        ViewUtil.toast(resId);
    }

    //============================进度条============================

    /**
     * 隐藏ProgressDialog
     */
    public final void hideWaitDialog() {
        // If dismiss throws, the error is logged and waitDialog stays set, so the next show reuses
        // that instance. On success it is cleared and the next show builds a new one.
        if (waitDialog != null) {
            try {
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                LogUtils.e(e.toString());
                LogUtils.e("关闭dialog失败：" + e.getMessage());
            }
        }
    }

    /**
     * 显示ProgressDialog
     */
    public final void showWaitDialog() {
        showWaitDialog(true);
    }

    /**
     * 显示ProgressDialog
     *
     * @param isCancelable 是否可取消
     */
    protected final void showWaitDialog(boolean isCancelable) {
        // Defaults are the data_loading string and the dialog_progress layout.
        showWaitDialog(R.string.data_loading, R.layout.dialog_progress, isCancelable);
    }

    /**
     * 显示ProgressDialog
     */
    public final void showWaitDialog(int message, int layout) {
        showWaitDialog(message, layout, true);
    }

    /**
     * 显示ProgressDialog
     */
    public final void showWaitDialog(String message, int layout) {
        showWaitDialog(message, layout, true);
    }

    /**
     * 显示ProgressDialog
     *
     * @param message      提示文字
     * @param isCancelable 是否可取消
     */
    protected final void showWaitDialog(int message, int layout, boolean isCancelable) {
        // Resolves the string resource with getString, so an unknown id throws here.
        showWaitDialog(getString(message), layout, isCancelable);
    }

    /**
     * 显示ProgressDialog
     *
     * @param message      提示文字
     * @param isCancelable 是否可取消
     */
    protected final void showWaitDialog(String message, int layout, boolean isCancelable) {
        // Created once and reused until hideWaitDialog clears it, so repeated calls update one
        // dialog instead of stacking several.
        if (waitDialog == null)
            waitDialog = DialogUtil.getWaitDialog(this);
        waitDialog.setMessage(message);
        waitDialog.setCancelable(isCancelable);
        waitDialog.show();
        // setContentView is applied after show; a layout of 0 keeps the view that DialogUtil gave
        // the dialog.
        if (layout != 0)
            waitDialog.setContentView(layout);
    }

    private X5WaitingDialog waitDialog;

    //============================导航轨ParentView============================


    /**
     * 压入一个Fragment
     */
    public void pushFragment(Fragment fragment, String frgTag) {
        if (fragment == null)
            return;
        // Replaces whatever is in fl_mask. The four animations are enter, exit, pop-enter and
        // pop-exit, so going back slides the other way. addToBackStack(null) gives handleBack an
        // entry to pop, and the tag lets callers find this fragment later by tag.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                        R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out)
                .replace(R.id.fl_mask, fragment, frgTag)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * 压入一个Fragment
     */
    public void pushFragment(Fragment fragment) {
        if (fragment == null)
            return;
        // Same as the tagged overload, but the fragment gets no tag.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                        R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out)
                .replace(R.id.fl_mask, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Fragment的返回处理
     */
    public void handleBack() {
        // Example: the main fragment plus two pushed ones gives a back-stack count of 2. Two calls
        // pop back to the main fragment, and the third call finishes the activity.
        if (!popFragment()) {
            finish();
        }
    }

    /**
     * 将Fragment堆栈弹出到添加首个Fragment的时候
     */
    public void popFragmentsToBase() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. This leaves the
        // main fragment, which was never added to the back stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * 获取顶层的Fragment
     */
    public Fragment getCurrentTopFragment() {
        // The main fragment and the pushed ones all stand in fl_mask.
        return getSupportFragmentManager().findFragmentById(R.id.fl_mask);
    }

    //============================导航轨ParentView============================

    @Override
    public void finish() {
        super.finish();
        // Reported to Bonree after super.finish on every finish, including the one triggered by
        // TokenExpireEvent.
        ActivityInfo.finishActivity(this.getClass().getName()); //Bonree埋点
    }
}
