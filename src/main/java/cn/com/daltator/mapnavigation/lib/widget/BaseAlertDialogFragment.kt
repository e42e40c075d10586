/*
 * Base DialogFragment that inflates a layout supplied by the subclass, hands the view to
 * viewCreated, and sizes and places the window in onStart. The window is 80% of the screen width
 * or full width, and it can optionally be anchored at the bottom with Map_DialogAnimation. show
 * records a manual show in mShowCall, and isShowing combines that flag with the dialog's own
 * state; dismiss and onDetach clear the flag. Lifecycle callbacks are wrapped in
 * NBSFragmentSession and ActivityInfo start and end calls placed around the matching super call.
 */
package cn.com.daltator.mapnavigation.lib.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.com.daltator.mapnavigation.lib.R

import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

/**
 * @Description: DialogFragment的基类
 */
abstract class BaseAlertDialogFragment : DialogFragment() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Set only after super.show returns without throwing, and cleared in dismiss and onDetach.
     */
    private var mShowCall = false  // 是否手动触发过show方法，用于解决dialog.isShowing的两个缺陷
    abstract fun viewCreated(contentView: View)
    abstract fun getContentLayoutResId(): Int
    /**
     * Subclasses return true to get a MATCH_PARENT width instead of 80% of the screen width.
     */
    open val isFillWith: Boolean
        get() = false
    /**
     * When true, onStart moves the window to the bottom and applies Map_DialogAnimation.
     */
    open val isInBottom: Boolean
        get() = false
    /**
     * context is read on first use, which in this class happens in onCreateView, after the
     * fragment is attached.
     */
    protected val vbInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    override fun getTheme(): Int {
        return R.style.Map_Dialog // custom dialog style
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val nbsFragmentClassName = javaClass.name
        val nbsFragmentViewClassName = "cn.com.daltator.mapnavigation.lib.widget.BaseAlertDialogFragment"
        NBSFragmentSession.fragmentOnCreateViewBegin(nbsFragmentClassName,nbsFragmentViewClassName, container)
        ActivityInfo.startTraceFragment(nbsFragmentClassName)
        // With attachToRoot false, the container's layout params are used but the view is not
        // added to it.
        val root = XMLParseInstrumentation.inflate(vbInflater, getContentLayoutResId(), container, false)
        // A returned view that already has a parent would make the framework throw when it adds
        // the view, so it is detached first.
        if (root.parent != null) {
            (root.parent as? ViewGroup)?.removeView(root)
        }
        ActivityInfo.endTraceFragment(nbsFragmentClassName)
        NBSFragmentSession.fragmentOnCreateViewEnd(nbsFragmentClassName, nbsFragmentViewClassName)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated(view)
    }

    fun show(supportFragmentManager: FragmentManager) {
        try {
            // The class name is used as the tag, so findFragmentByTag can locate the dialog. If
            // show throws, for example after the host has saved its state, the exception is
            // printed and mShowCall stays false.
            super.show(supportFragmentManager, javaClass.name)
            mShowCall = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Dialog.isShowing不可信：
    //缺陷1：dialog.dismiss()并不会使dialog.isShowing立刻false，会影响紧随其后调用的dialog.show()
    //缺陷2：DialogFragment.show()之后，马上DialogFragment.isShowing（或dialog.isShowing），返回false，DialogFragment.onStart之后恢复正常。
    // 如果要在DialogFragment.show()之后的代码判断是否正在显示，需要重写DialogFragment.isShowing()
    val isShowing: Boolean
        get() {
            val dialog = dialog
            // mShowCall covers the gap between show() and onStart, when
            // dialog.isShowing is still false.
            return (dialog != null && dialog.isShowing) || mShowCall
        }

    override fun dismiss() {
        // dismissAllowingStateLoss does not throw after the host has saved its state, though the
        // dismissal may then be lost on restore.
        super.dismissAllowingStateLoss()
        mShowCall = false
    }


    // 设置阻止点击非内容区域时取消Dialog
    fun setCanCancel(cancel: Boolean) {
        // Before the dialog exists, dialog is null, so only isCancelable is recorded.
        dialog?.setCanceledOnTouchOutside(cancel)
        isCancelable = cancel
    }

    override fun onStart() {
        val nbsFragmentClassName = javaClass.name
        val nbsFragmentViewClassName = "cn.com.daltator.mapnavigation.lib.widget.BaseAlertDialogFragment"

        NBSFragmentSession.getInstance().fragmentSessionStarted(nbsFragmentClassName, nbsFragmentViewClassName, this)
        ActivityInfo.startOnStartFragment(activity, this)
        // super.onStart shows the dialog, so the window changes below are applied while it is
        // visible.
        super.onStart()
        val dialog: Dialog? = dialog
        val attributes = dialog?.window?.attributes
        // 750 is used only when there is no context. For example, a screen 1080 pixels wide gives
        // an 864-pixel dialog when isFillWith is false.
        val winWidth = context?.resources?.displayMetrics?.widthPixels ?: 750
        // 设置dialog的宽度
        attributes?.width = if (isFillWith) WindowManager.LayoutParams.MATCH_PARENT else (winWidth * 0.8f).toInt()

        // 设置dialog的背景样式
        getDialog()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))



        if (isInBottom) {
            dialog?.window?.setGravity(Gravity.BOTTOM)
            attributes?.windowAnimations  = R.style.Map_DialogAnimation
        }
        val window = dialog?.window
        // Writing the attributes back through the window is what makes the width, gravity and
        // animation changes take effect.
        window?.attributes = attributes
        ActivityInfo.endOnStartFragment(activity, this)
        NBSFragmentSession.fragmentStartEnd(javaClass.name, nbsFragmentViewClassName)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing here also covers removals that bypass the overridden dismiss, such as a back
        // press or the host being destroyed.
        mShowCall = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        ActivityInfo.startCreateFragment(activity, this)
        super.onCreate(savedInstanceState)
        ActivityInfo.endCreateFragment(activity, this)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        ActivityInfo.startOnHiddenChanged(activity, this, hidden)
        super.onHiddenChanged(hidden)
        ActivityInfo.endOnHiddenChanged(activity, this, hidden)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, this)
        ActivityInfo.startOnPauseFragment(activity, this)
        super.onPause()
        ActivityInfo.endOnPauseFragment(activity, this)
    }

    override fun onResume() {
        val nbsFragmentViewClassName = "cn.com.daltator.mapnavigation.lib.widget.BaseAlertDialogFragment"
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, nbsFragmentViewClassName)
        ActivityInfo.startOnResumeFragment(activity, this)
        super.onResume()
        ActivityInfo.endOnResumeFragment(activity, this)
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, nbsFragmentViewClassName)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        ActivityInfo.startUserVisibleHint(activity, this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        ActivityInfo.endUserVisibleHint(activity, this, isVisibleToUser)
    }

}
