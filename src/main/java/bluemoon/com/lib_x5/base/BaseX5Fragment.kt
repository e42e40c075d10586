/*
 * Base fragment that brackets its lifecycle and visibility callbacks with paired ActivityInfo
 * start/end calls, so each measurement wraps the framework's own work in the super call. On view
 * creation it stores the host activity, runs the onBeforeSetContentLayout hook, and inflates the
 * layout from getLayoutId. Once the view exists, initView runs and then initData. The wait dialog
 * methods use the host's dialog when the host is a BaseX5Activity, and otherwise manage one lazily
 * created X5WaitingDialog of their own.
 */
package bluemoon.com.lib_x5.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import bluemoon.com.lib_x5.R
import bluemoon.com.lib_x5.widget.X5WaitingDialog

import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation

/**
 * @des fragment的基类
 */
abstract class BaseX5Fragment : Fragment() {

    /**
     * Assigned only in onCreateView, so it stays null until the view is being created; both dialog
     * methods decide from it where the dialog lives.
     */
    protected var aty: FragmentActivity? = null
    protected var mainView:View? = null
    /**
     * Used only when the host is not a BaseX5Activity; hideWaitDialog sets it to null after
     * dismissing, so the next show builds a new dialog.
     */
    protected var waitDialog: X5WaitingDialog? = null

    open fun getDefaultTag(): String {
        return this.javaClass.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startCreateFragment(activity, this)
        super.onCreate(savedInstanceState)
        ActivityInfo.endCreateFragment(activity, this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        ActivityInfo.startOnHiddenChanged(activity, this, hidden)
        super.onHiddenChanged(hidden)
        ActivityInfo.endOnHiddenChanged(activity, this, hidden)
    }

    override fun onStart() {
        ActivityInfo.startOnStartFragment(activity, this)
        super.onStart()
        ActivityInfo.endOnStartFragment(activity, this)
    }

    override fun onResume() {
        ActivityInfo.startOnResumeFragment(activity, this)
        super.onResume()
        ActivityInfo.endOnResumeFragment(activity, this)
    }

    override fun onPause() {
        ActivityInfo.startOnPauseFragment(activity, this)
        super.onPause()
        ActivityInfo.endOnPauseFragment(activity, this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        ActivityInfo.startUserVisibleHint(
            activity,
            this,
            isVisibleToUser
        )
        super.setUserVisibleHint(isVisibleToUser)
        ActivityInfo.endUserVisibleHint(
            activity,
            this,
            isVisibleToUser
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ActivityInfo.startTraceFragment(javaClass.name)
        aty = activity
        onBeforeSetContentLayout()
        val resId = getLayoutId()
        // The parameter is a non-null LayoutInflater, so this check holds and inflation goes
        // through XMLParseInstrumentation.
        mainView = if (inflater is LayoutInflater)
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            XMLParseInstrumentation.inflate(inflater, resId, container, false)
        else inflater.inflate(resId, container, false)
        ActivityInfo.endTraceFragment(javaClass.name)
        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can rely on views already set up.
        initView(view)
        initData()
    }

    open fun onBeforeSetContentLayout() {}

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    abstract fun initData()

    open fun showWaitDialog(isCancelable: Boolean = false){
        if(aty is BaseX5Activity){
            (aty as BaseX5Activity).showWaitDialog(isCancelable)
        }else{
            // An existing dialog is reused, but its message and cancelable flag are set again on
            // every call.
            if(waitDialog == null){
                waitDialog = X5WaitingDialog(aty as Context)
            }
            waitDialog?.setMessage(getString(R.string.data_loading))
            waitDialog?.setCancelable(isCancelable)
            waitDialog?.show()
            waitDialog?.setContentView(R.layout.dialog_progress)
        }
    }

    fun hideWaitDialog(){
        if(aty is BaseX5Activity) {
            (aty as BaseX5Activity).hideWaitDialog()
        }else{
            if(waitDialog != null){
                try {
                    waitDialog?.dismiss()
                    waitDialog = null
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }
}
