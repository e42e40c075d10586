/*
 * Base dialog fragment that inflates mainLayoutId() with data binding, binds vmContent as vm, and
 * hands the view to subclasses through viewCreated(). onStart() sizes the dialog window to the
 * full width or 87.5% of the screen width, makes its background transparent, and can anchor it to
 * the bottom with a slide animation. show(), dismiss() and onDetach() keep mShowCall in step, so
 * isShowing() reports true from a successful show() even before the dialog window appears.
 * Lifecycle callbacks are wrapped in paired tracing calls.
 */
package cn.com.daltator.lib_module.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.daltator.lib_module.BR
import cn.com.daltator.lib_module.R
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

abstract class BaseAlertDialogFragment : DialogFragment(), IView {
    protected lateinit var vbContent: ViewDataBinding

    protected abstract val vmContent: BaseViewModel

    /**
     * When true, the window width is MATCH_PARENT instead of 87.5% of the screen width.
     */
    open fun isFillWith(): Boolean {
        return false
    }

    /**
     * When true, onStart() sets bottom gravity and the bottom in/out window animation.
     */
    open fun isInBottom(): Boolean {
        return false
    }

    override fun getTheme(): Int {
        return R.style.lib_module_dialog_frament
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        ActivityInfo.startCreateFragment(activity, this)
        super.onCreate(savedInstanceState)
        ActivityInfo.endCreateFragment(activity, this)
        NBSFragmentSession.fragmentOnCreateEnd(
            javaClass.name
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            javaClass.name,
            "cn.com.daltator.lib_module.base.BaseAlertDialogFragment",
            container
        )
        ActivityInfo.startTraceFragment(this.javaClass.name)
        // The view is inflated without attaching, because the dialog attaches it to its own
        // window.
        vbContent = DataBindingUtil.inflate(
            inflater,
            mainLayoutId(), container, false
        )
        vbContent.setVariable(BR.vm, vmContent)
        // A view can have only one parent, so a root that is still attached somewhere is detached
        // before being returned.
        if (vbContent.root.parent != null) {
            val parentView = vbContent.root.parent as? ViewGroup
            parentView?.removeView(vbContent.root)
        }
        return vbContent.root.also {
            ActivityInfo.endTraceFragment(
                javaClass.name
            )
            NBSFragmentSession.fragmentOnCreateViewEnd(
                javaClass.name,
                "cn.com.daltator.lib_module.base.BaseAlertDialogFragment"
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden)
        super.onHiddenChanged(hidden)
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner is set here because the fragment's view exists by now, which lets
        // LiveData bindings in the layout update it.
        vbContent.lifecycleOwner = this
        viewCreated(view)
    }

    abstract fun viewCreated(view: View)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(
            isVisibleToUser,
            javaClass.name
        )
        ActivityInfo.startUserVisibleHint(activity, this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        ActivityInfo.endUserVisibleHint(activity, this, isVisibleToUser)
    }

    fun show(fragmentManager: FragmentManager) {
        try {
            // The class name is used as the fragment tag. If committing the transaction throws,
            // for example after state has been saved, the error is printed and mShowCall stays
            // false.
            super.show(fragmentManager, this.javaClass.name)
            mShowCall = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isShowing(): Boolean {
        // mShowCall covers the gap between show(), whose transaction commits asynchronously, and
        // the dialog being shown; it stays set until dismiss() or onDetach().
        return dialog != null && dialog!!.isShowing || mShowCall
    }

    override fun dismiss() {
        // Allowing state loss lets dismiss run after onSaveInstanceState without throwing.
        super.dismissAllowingStateLoss()
        mShowCall = false
    }

    override fun onDetach() {
        super.onDetach()
        mShowCall = false
    }

    fun setCanCancel(cancel: Boolean) {
        // Touch-outside cancelling is set only when the dialog already exists; isCancelable also
        // controls the back key.
        dialog?.setCanceledOnTouchOutside(cancel)
        isCancelable = cancel
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(
            javaClass.name, this
        )
        ActivityInfo.startOnPauseFragment(getActivity(), this)
        super.onPause()
        ActivityInfo.endOnPauseFragment(getActivity(), this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            javaClass.name,
            "cn.com.daltator.lib_module.base.BaseAlertDialogFragment"
        )
        ActivityInfo.startOnResumeFragment(getActivity(), this)
        super.onResume()
        ActivityInfo.endOnResumeFragment(getActivity(), this)
        NBSFragmentSession.fragmentSessionResumeEnd(
            javaClass.name,
            "cn.com.daltator.lib_module.base.BaseAlertDialogFragment"
        )
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            javaClass.name,
            "cn.com.daltator.lib_module.base.BaseAlertDialogFragment", this
        )
        ActivityInfo.startOnStartFragment(getActivity(), this)
        super.onStart()
        // The window is sized after super.onStart(), when the dialog and its window exist. For
        // example, a screen 1080 px wide gives a width of 945 px, and a null context falls back to
        // 320, which gives 280.
        val params = dialog?.window?.attributes
        val width = context?.resources?.displayMetrics?.widthPixels ?: 320
        params?.width = if (isFillWith()) WindowManager.LayoutParams.MATCH_PARENT else (width * 0.875f).toInt()
        // A transparent window background leaves only the layout's own background visible around
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 下方弹出
        if (isInBottom()) {
            dialog?.window?.setGravity(Gravity.BOTTOM)
            params?.windowAnimations = R.style.lib_module_BottomInAndOutStyle
        }
        // The attributes are assigned back so the width and animation changes take effect.
        dialog?.window?.attributes = params
        ActivityInfo.endOnStartFragment(getActivity(), this)
        NBSFragmentSession.fragmentStartEnd(
            javaClass.name,
            "cn.com.daltator.lib_module.base.BaseAlertDialogFragment"
        )
    }

    /**
     * Becomes true only after super.show() returns without an exception.
     */
    private var mShowCall = false
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
}
