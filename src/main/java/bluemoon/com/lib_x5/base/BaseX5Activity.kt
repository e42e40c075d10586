/*
 * Gives every subclass activity the same start-up order and a shared loading dialog: onCreate runs
 * onBeforeSetContentLayout, sets the layout from getLayoutId, then initView and initData, so views
 * exist before data code touches them.
 */
package bluemoon.com.lib_x5.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import bluemoon.com.lib_x5.R
import bluemoon.com.lib_x5.widget.X5WaitingDialog

/**
 * @des activity的基类：设置布局后依次 initView、initData
 */
abstract class BaseX5Activity : AppCompatActivity() {

    protected var waitDialog: X5WaitingDialog? = null

    open val defaultTag: String
        get() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeSetContentLayout()
        setContentView(getLayoutId())
        initView()
        initData()
    }

    open fun onBeforeSetContentLayout() {}

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    /**
     * Reuses one lazily built dialog, resets its message and cancel flag on each call, and skips
     * show once the activity is finishing.
     */
    open fun showWaitDialog(isCancelable: Boolean = false) {
        if (waitDialog == null) {
            waitDialog = X5WaitingDialog(this)
        }
        waitDialog?.setMessage(getString(R.string.data_loading))
        waitDialog?.setCancelable(isCancelable)
        if (!isFinishing) {
            waitDialog?.show()
        }
    }

    open fun hideWaitDialog() {
        waitDialog?.dismiss()
        waitDialog = null
    }
}
