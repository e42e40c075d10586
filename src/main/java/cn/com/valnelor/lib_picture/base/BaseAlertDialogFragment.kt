/*
 * Base for dialogs hosted in a fragment. Subclasses supply a layout id and an init hook, and can
 * choose full width or bottom placement. The layout is inflated in onCreateView and handed to init
 * in onViewCreated. The window is sized and placed in onStart, once the dialog window exists. A
 * show flag, kept beside dialog.isShowing, lets isShowing report true between show() and actual
 * display. Tracing calls bracket the lifecycle overrides.
 */
package cn.com.valnelor.lib_picture.base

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

import cn.com.valnelor.lib_picture.R

import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

abstract class BaseAlertDialogFragment : DialogFragment() {

    /**
     * Nullable trace handle exposed as a plain Java field; nothing in this class reads or writes
     * it.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Set only after show() returns without throwing, so isShowing() already reports true while
     * the show transaction is still pending and the dialog is not yet visible. This blocks a
     * second show() in that gap. It is cleared in dismiss() and onDetach().
     */
    private var mShowCall = false

    /**
     * 设置dialog主题样式
     */
    override fun getTheme(): Int {
        // DialogFragment applies the style returned here when it builds the dialog, so subclasses
        // get R.style.Dialog unless they override getTheme.
        return R.style.Dialog
    }


    /**
     * Layout resource inflated in onCreateView each time the view is created, so it must be valid
     * by then.
     */
    abstract val viewId: Int

    /**
     * Called from onViewCreated with the freshly inflated root, once per view creation; this is
     * where subclasses find child views and set listeners.
     */
    abstract fun init(rootView: View)

    /**
     * When true, onStart sets the window width to MATCH_PARENT instead of 80% of the screen width.
     */
    open fun isFillWith(): Boolean {
        return false
    }
    /**
     * When true, onStart pins the window to the bottom edge and uses the bottom-in/out animation
     * style.
     */
    open fun isInBottom(): Boolean{
        return false
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tracing calls bracket inflation here, as they bracket the super call in each lifecycle
        // override below.
        NBSFragmentSession.fragmentOnCreateViewBegin(this::class.java.name,
            "cn.com.valnelor.lib_picture.base.BaseAlertDialogFragment", container)
        ActivityInfo.startTraceFragment(this::class.java.name)
        // Inflates with a null parent, so layout_width and layout_height on the root are not
        // applied; the window size set in onStart governs instead.
        val view = XMLParseInstrumentation.inflate(inflater, viewId, null)
        ActivityInfo.endTraceFragment(this::class.java.name)
        NBSFragmentSession.fragmentOnCreateViewEnd(this::class.java.name,
            "cn.com.valnelor.lib_picture.base.BaseAlertDialogFragment")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }


    /**
     * Uses the class name as the fragment tag. If the commit throws, for example because the host
     * state is already saved, the exception is printed and mShowCall stays false, so isShowing
     * does not report a pending dialog.
     */
    fun show(fragmentManager: FragmentManager) {
        try {
            super.show(fragmentManager, this::class.java.name)
            mShowCall = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isShowing(): Boolean {
        // True if either holds: the dialog is visible, or show() was called and neither
        // dismiss() nor onDetach() has run since.
        return dialog?.isShowing == true || mShowCall == true
    }

    override fun dismiss() {
        // The state-loss variant lets dismiss run after the host has saved its state without
        // throwing; the flag is cleared whether or not the dialog was visible.
        super.dismissAllowingStateLoss()
        mShowCall = false
    }

    /**
     * Only takes effect once the dialog exists; before the dialog is created, dialog is null and
     * this does nothing.
     */
    fun setCanceledOnTouchOutside(cancel: Boolean) {
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this::class.java.name,
            "cn.com.valnelor.lib_picture.base.BaseAlertDialogFragment", this)
        ActivityInfo.startOnStartFragment(activity, this)
        super.onStart()
        // Runs after super.onStart, when the dialog window exists; without a window every step
        // below is skipped. The changed attributes take effect only when they are written back to
        // the window at the end.
        val attributes = dialog?.window?.attributes
        // Falls back to 750 px without a context. Example: on a 1080 px wide screen with
        // isFillWith false, (1080 * 0.8f).toInt() gives 864 px.
        val width = context?.resources?.displayMetrics?.widthPixels ?: 750
        //宽度设置为全屏或屏幕宽度的80%
        attributes?.width = if (isFillWith()) {
            WindowManager.LayoutParams.MATCH_PARENT
        } else {
            (width * 0.8f).toInt()
        }
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        if (isInBottom()) {
            dialog?.window?.setGravity(Gravity.BOTTOM)
            attributes?.windowAnimations = R.style.BottomInAndOutStyle
        }
        //设置属性
        dialog?.window?.attributes = attributes
        ActivityInfo.endOnStartFragment(activity, this)
        NBSFragmentSession.fragmentStartEnd(this::class.java.name,
            "cn.com.valnelor.lib_picture.base.BaseAlertDialogFragment")
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing here as well means a fragment removed without dismiss(), such as on host
        // teardown, no longer reports isShowing as true.
        mShowCall = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(this::class.java.name)
        ActivityInfo.startCreateFragment(activity, this)
        super.onCreate(savedInstanceState)
        ActivityInfo.endCreateFragment(activity, this)
        NBSFragmentSession.fragmentOnCreateEnd(this::class.java.name)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        ActivityInfo.startOnHiddenChanged(activity, this, hidden)
        super.onHiddenChanged(hidden)
        ActivityInfo.endOnHiddenChanged(activity, this, hidden)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this::class.java.name, this)
        ActivityInfo.startOnPauseFragment(activity, this)
        super.onPause()
        ActivityInfo.endOnPauseFragment(activity, this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this::class.java.name,
            "cn.com.valnelor.lib_picture.base.BaseAlertDialogFragment")
        ActivityInfo.startOnResumeFragment(activity, this)
        super.onResume()
        ActivityInfo.endOnResumeFragment(activity, this)
        NBSFragmentSession.fragmentSessionResumeEnd(this::class.java.name,
            "cn.com.valnelor.lib_picture.base.BaseAlertDialogFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this::class.java.name)
        ActivityInfo.startUserVisibleHint(activity, this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        ActivityInfo.endUserVisibleHint(activity, this, isVisibleToUser)
    }
}
