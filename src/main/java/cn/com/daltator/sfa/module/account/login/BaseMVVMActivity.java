/*
 * Base activity that builds every page from one frame layout with two ViewStubs. The title stub
 * becomes a title bar bound to this activity as its ITitle. The content stub becomes the
 * subclass's main layout, bound to its view model. onCreate hooks the back dispatcher and calls
 * start, which does the inflation. start also passes the view model's loading state to the
 * injected waiting dialog and shows the main view only while the page state is CONTENT. System
 * back presses and the title's back button both go through onBackPressedSupport.
 */
package cn.com.daltator.sfa.module.account.login;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import javax.inject.Inject;

import cn.com.daltator.lib_common.base.IBaseActivity;
import cn.com.daltator.lib_common.util.CommonExtKt;
import cn.com.daltator.lib_module.BR;
import cn.com.daltator.lib_module.R;
import cn.com.daltator.lib_module.base.ILoading;
import cn.com.daltator.lib_module.base.ITitle;
import cn.com.daltator.lib_module.base.IView;
import cn.com.daltator.lib_module.viewmodel.BaseViewModel;
import cn.com.daltator.lib_module.viewmodel.ShowState;

import com.gyf.immersionbar.ImmersionBar;

/**
 * MVVM 页面基类：框架布局 + 标题栏 + 内容布局（VB），ViewModel 由子类经 getVmContent 给出
 */
public abstract class BaseMVVMActivity<VM extends BaseViewModel, VB extends ViewDataBinding>
        extends AppCompatActivity implements IBaseActivity, IView, ITitle {

    /**
     * The loading observer and onDestroy both call this field with no null check, so it must be
     * injected before the activity starts.
     */
    @Inject
    public ILoading waitingDialog;

    /**
     * Binding of the frame layout from contentLayout(); its root holds both stubs.
     */
    protected ViewDataBinding vbContent;
    /**
     * Null when mainLayoutId() is 0 or when the main layout is not a data binding layout, because
     * getBinding then finds no binding.
     */
    protected ViewDataBinding vbMain;
    /**
     * Stays null when titleLayout() is 0 or when the title layout has no binding.
     */
    protected View titleView;

    public abstract VM getVmContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this activity as lifecycle owner and created enabled, so every back
        // press goes to onBackPressedSupport until the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedSupport();
            }
        });
        start();
    }

    protected void start() {
        vbContent = DataBindingUtil.setContentView(this, contentLayout());
        vbContent.setLifecycleOwner(this);
        // getVmContent() is called here during onCreate, so the subclass's view model must be
        // available by then.
        getVmContent().getLoading().observe(this, state -> waitingDialog.setState(state));
        // Returning 0 from titleLayout() skips the title stub.
        if (titleLayout() != 0) {
            ViewDataBinding binding = DataBindingUtil.getBinding(
                    CommonExtKt.stubView(vbContent.getRoot(), R.id.lib_module_page_template_stub_title, titleLayout()));
            if (binding != null) {
                titleView = binding.getRoot();
                // Binds the title through ITitle, so getTitleString, getHideLeftBtn, back, right
                // and the right-side getters control the title bar.
                binding.setVariable(BR.iTitle, this);
            }
        }
        // Runs after the title is inflated, so titleView is already set when it is passed as the
        // title bar.
        ImmersionBar.with(this).statusBarColor(R.color.lib_status_bar_color).titleBar(titleView)
                .navigationBarEnable(false).init();
        if (mainLayoutId() != 0) {
            View main = CommonExtKt.stubView(vbContent.getRoot(), R.id.lib_module_page_template_stub_content, mainLayoutId());
            vbMain = DataBindingUtil.getBinding(main);
            if (vbMain != null) {
                // The main layout needs a variable with id BR.vm. If it has none, setVariable
                // returns false and no view model is bound.
                vbMain.setVariable(BR.vm, getVmContent());
                vbMain.setLifecycleOwner(this);
            }
            // Any state other than ShowState.CONTENT sets the main view to GONE. This observer is
            // added even when the main layout has no binding.
            getVmContent().getLcee().observe(this, s -> main.setVisibility(s == ShowState.CONTENT ? View.VISIBLE : View.GONE));
        }
    }

    public void onBackPressedSupport() {
        // finishAfterTransition plays any exit transition before the activity finishes.
        finishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the waiting dialog on every destroy, including recreation after a
        // configuration change.
        waitingDialog.bmDismiss();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int contentLayout() {
        return R.layout.lib_module_activity_base;
    }

    @Override
    public int titleLayout() {
        return R.layout.lib_module_title;
    }

    @Override
    public abstract ObservableField<String> getTitleString();

    @Override
    public boolean getHideLeftBtn() {
        return false;
    }

    @Override
    public void back() {
        onBackPressedSupport();
    }

    @Override
    public void right() {
    }

    @Override
    public Integer getRightImage() {
        return null;
    }

    @Override
    public String getRightText() {
        return null;
    }
}
