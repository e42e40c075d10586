/*
 * Base activity that builds each screen from one template layout. start() inflates that layout
 * with data binding and binds vmContent to it, then fills optional title and main stubs inside its
 * root and styles the status bar with ImmersionBar. The view model's loading LiveData drives the
 * injected waitingDialog, and its lcee state shows or hides the main view. System back presses,
 * the title's back() and onBackPressed() all end in onBackPressedSupport(). Lifecycle callbacks
 * are wrapped in ActivityInfo start/end tracing calls, and a touch outside a focused EditText
 * hides the soft keyboard.
 */
package cn.com.daltator.lib_module.base

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import cn.com.daltator.lib_common.base.IBaseActivity
import cn.com.daltator.lib_common.util.ViewUtilExt
import cn.com.daltator.lib_common.util.stubView
import cn.com.daltator.lib_module.BR
import cn.com.daltator.lib_module.R
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.ShowState
import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.gyf.immersionbar.ImmersionBar
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), IBaseActivity, IView, ITitle {

    /**
     * Injected before use in start(); it receives every loading state from vmContent and is
     * dismissed in onDestroy().
     */
    @Inject
    lateinit var waitingDialog: ILoading

    private val rightText: String? = null
    override fun getRightText(): String? {
        return rightText
    }

    private val rightImage: Int? = null
    override fun getRightImage(): Int? {
        return rightImage
    }

    private var hideLeftBtn = false
    override fun getHideLeftBtn(): Boolean {
        return hideLeftBtn
    }

    override fun back() {
        onBackPressedSupport()
    }

    protected lateinit var vbContent: ViewDataBinding

    protected var vbMain: ViewDataBinding? = null

    protected var titleView: View? = null

    /**
     * Bound as iViewModel on the template and as vm on the main layout; start() observes its
     * loading LiveData and bindingInner() observes its lcee LiveData.
     */
    protected abstract val vmContent: BaseViewModel

    /**
     * When true, start() paints the title white with dark icons and text and requests a white
     * status bar with dark font; otherwise the default status bar color is used.
     */
    open fun isWhiteTitleBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(this.javaClass.name)
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and tied to this activity's lifecycle, so it is
        // removed on destroy.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedSupport()
            }
        })
        start()
        ActivityInfo.endTraceActivity(this.javaClass.name)
    }

    protected open fun start() {
        // With a zero template layout nothing is inflated and vbContent stays uninitialized, so
        // any later access to it throws.
        if (contentLayout() == 0) return

        // vbContent must exist first because both stubs below are looked up inside its root.
        vbContent = DataBindingUtil.setContentView(this@BaseActivity, contentLayout())
        vbContent.setVariable(BR.iViewModel, vmContent)
        vbContent.lifecycleOwner = this
        // LiveData delivers states only while this activity is at least started, so the dialog is
        // not updated in the background.
        vmContent.loading.observe(this) { state ->
            waitingDialog.setState(
                state
            )
        }

        val titleStub: View?
        if (titleLayout() != 0) {
            // The !! throws if the stub cannot be resolved in the template.
            titleStub = vbContent.root.stubView(
                R.id.lib_module_page_template_stub_title,
                titleLayout()
            )!!
            // getBinding returns null when the title layout has no data binding; titleView then
            // stays null and the styling and ImmersionBar.titleBar calls below receive null.
            val binding: ViewDataBinding? = DataBindingUtil.getBinding(titleStub)
            titleView = binding?.root
            // The activity itself serves as the title's ITitle, exposing the getters above and
            // back() to the title layout.
            binding?.setVariable(BR.iTitle, this)

            rightImage?.let {
                titleView?.findViewById<ImageView>(R.id.iv_right)?.setImageResource(it)
            }
        }

        if (isWhiteTitleBar()) {
            titleView?.setBackgroundColor(Color.WHITE)
            titleView?.findViewById<ImageView>(R.id.iv_back)?.setImageResource(R.mipmap.arrow_left_black)
            titleView?.findViewById<TextView>(R.id.tv_tbb_title)?.let {
                it.setTextColor(Color.parseColor("#242633"))
                // Adds fake bold to the existing paint flags, so the current typeface and other
                // flags are kept.
                it.paintFlags = it.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
            }
            titleView?.findViewById<TextView>(R.id.tv_right)?.setTextColor(Color.parseColor("#242633"))
            ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(titleView)
                .navigationBarEnable(false)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarColor(R.color.lib_status_bar_color)
                .titleBar(titleView)
                .navigationBarEnable(false)
                .init()
        }

        // The main layout goes into its own stub, so a zero id leaves vbMain null and
        // bindingInner() is never called.
        if (mainLayoutId() != 0) {
            val contentStub = vbContent.root.stubView(
                R.id.lib_module_page_template_stub_content,
                mainLayoutId()
            )!!
            vbMain = DataBindingUtil.getBinding(contentStub)
            vbMain?.setVariable(BR.vm, vmContent)
            vbMain?.lifecycleOwner = this

            bindingInner(contentStub)
        }
    }

    protected open fun bindingInner(main: View) {
        // The main view is VISIBLE only for ShowState.CONTENT; any other state, or null, sets it
        // to GONE, for example while loading or showing an error.
        vmContent.lcee.observe(this, Observer { state: ShowState? ->
            main.visibility = if (state === ShowState.CONTENT) View.VISIBLE else View.GONE
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        waitingDialog.bmDismiss()
    }

    /**
     * Final so subclasses customise back handling in onBackPressedSupport(); the framework call is
     * handed to the dispatcher, which runs the callback registered in onCreate.
     */
    final override fun onBackPressed() {
        super.onBackPressed()
    }

    open fun onBackPressedSupport() {
        finishAfterTransition()
    }

    /**
     * The keyboard check runs before normal dispatch and does not consume the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isShouldHideInput(
                currentFocus,
                ev
            )
        ) ViewUtilExt.hideSoftKeyboard(this)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. Example: an EditText at (100, 200) that is 300×50 covers x 100..400 and y
     * 200..250, so a touch at (250, 220) returns false and one at (50, 220) returns true. The
     * comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private fun isShouldHideInput(
        v: View?,
        event: MotionEvent
    ): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !((event.x > left && event.x < right
                    && event.y > top && event.y < bottom))
        }
        return false
    }

    /**
     * On every call the resources' configuration is overwritten with Configuration defaults, such
     * as a fontScale of 1.0, so user settings like font size never reach anything resolved from
     * these resources.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun finish() {
        super.finish()
        ActivityInfo.finishActivity(javaClass.name)
    }

    /**
     * Each start/end tracing pair wraps the super call, so the traced span covers the framework's
     * own lifecycle work.
     */
    public override fun onPause() {
        ActivityInfo.pauseActivity(this.javaClass.name)
        super.onPause()
        ActivityInfo.endPauseActivity(this.javaClass.name)
    }

    public override fun onRestart() {
        ActivityInfo.onReStartTrace(this.javaClass.name)
        super.onRestart()
        ActivityInfo.endReStartTrace(this.javaClass.name)
    }

    public override fun onResume() {
        ActivityInfo.resumeActivity(this.javaClass.name)
        super.onResume()
        ActivityInfo.endResumeTrace(this.javaClass.name)
    }

    public override fun onStart() {
        ActivityInfo.onStartTrace(this.javaClass.name)
        super.onStart()
        ActivityInfo.endStartTrace(this.javaClass.name)
    }

    public override fun onStop() {
        super.onStop()
        ActivityInfo.stopActivity()
    }
}
