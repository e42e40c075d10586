/*
 * Base activity for data-bound pages with a frame layout, an optional title bar and an optional
 * main layout, all set up in start() from onCreate. Subclasses supply the view model, the title
 * text and the layout ids. The title bar reads its back button, right image and right text from
 * overridable properties through a private ITitle. The view model's loading state drives the
 * injected waiting dialog, and its lcee state toggles the main layout. Both the system back and
 * the title's back button end in onBackPressedSupport().
 */
package cn.com.daltator.sfa.module.offlineuploadpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import cn.com.daltator.lib_common.base.IBaseActivity
import cn.com.daltator.lib_common.util.stubView
import cn.com.daltator.lib_module.BR
import cn.com.daltator.lib_module.R
import cn.com.daltator.lib_module.base.ILoading
import cn.com.daltator.lib_module.base.ITitle
import cn.com.daltator.lib_module.base.IView
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.ShowState
import com.gyf.immersionbar.ImmersionBar
import javax.inject.Inject

/**
 * Hilt 页面基类：框架布局 + 标题栏 + 内容布局，标题栏的各项由子类以属性给出
 */
abstract class HiltBaseActivity<VM : BaseViewModel> : AppCompatActivity(), IBaseActivity, IView {

    /**
     * start() observes into this field during onCreate, so it must be injected before then;
     * onDestroy dismisses it.
     */
    @Inject
    lateinit var waitingDialog: ILoading

    protected abstract val vmContent: VM
    abstract val titleString: ObservableField<String>
    open val rightText: String? = null
    open val rightImage: Int? = null
    open val hideLeftBtn: Boolean = false

    protected lateinit var vbContent: ViewDataBinding
    protected var vbMain: ViewDataBinding? = null
    protected var titleView: View? = null

    open fun titleLayout(): Int = R.layout.lib_module_title

    open fun right() {}

    open fun isWhiteTitleBar(): Boolean = false

    open fun back() {
        onBackPressedSupport()
    }

    open fun onBackPressedSupport() {
        finishAfterTransition()
    }

    /**
     * Reads the properties on each call, so subclass overrides take effect; back and right forward
     * to this activity's methods.
     */
    private val title = object : ITitle {
        override fun getHideLeftBtn() = hideLeftBtn
        override fun back() = this@HiltBaseActivity.back()
        override fun right() = this@HiltBaseActivity.right()
        override fun getTitleString() = titleString
        override fun getRightImage() = rightImage
        override fun getRightText() = rightText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An enabled callback tied to this activity sends the system back to
        // onBackPressedSupport(), which by default finishes after the transition.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressedSupport()
        })
        start()
    }

    protected open fun start() {
        vbContent = DataBindingUtil.setContentView(this, contentLayout())
        vbContent.lifecycleOwner = this
        vmContent.loading.observe(this) { waitingDialog.setState(it) }
        if (titleLayout() != 0) {
            val binding: ViewDataBinding? = DataBindingUtil.getBinding(
                vbContent.root.stubView(R.id.lib_module_page_template_stub_title, titleLayout())!!)
            titleView = binding?.root
            binding?.setVariable(BR.iTitle, title)
            // Also sets the right image directly on iv_right, if the title layout contains that
            // view.
            rightImage?.let { titleView?.findViewById<ImageView>(R.id.iv_right)?.setImageResource(it) }
        }
        if (isWhiteTitleBar()) titleView?.setBackgroundColor(Color.WHITE)
        // Runs after the title stub so titleView is known. White title bars get a white status bar
        // with dark icons; others get lib_status_bar_color with light icons.
        ImmersionBar.with(this).statusBarColor(if (isWhiteTitleBar()) R.color.white else R.color.lib_status_bar_color)
            .statusBarDarkFont(isWhiteTitleBar()).titleBar(titleView).navigationBarEnable(false).init()
        if (mainLayoutId() != 0) {
            val main = vbContent.root.stubView(R.id.lib_module_page_template_stub_content, mainLayoutId())!!
            vbMain = DataBindingUtil.getBinding(main)
            vbMain?.setVariable(BR.vm, vmContent)
            vbMain?.lifecycleOwner = this
            // The main layout is visible only in the CONTENT state.
            vmContent.lcee.observe(this) { main.visibility = if (it == ShowState.CONTENT) View.VISIBLE else View.GONE }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        waitingDialog.bmDismiss()
    }
}
