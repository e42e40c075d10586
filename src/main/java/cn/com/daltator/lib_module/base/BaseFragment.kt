/*
 * Base fragment that inflates a data-bound content layout in onCreateView, then in
 * onActivityCreated stubs an optional title layout and main layout into it, binds them to the view
 * model and calls initView last. The view model's loading state goes to the host BaseActivity's
 * waiting dialog and is remembered, so onDestroy can dismiss a dialog this fragment left showing,
 * while its lcee state switches the main view between visible and gone. Each lifecycle override
 * wraps its super call in begin/end tracing calls, and onResume fires onLazy once per instance. A
 * zero contentLayout() yields no view and skips all binding.
 */
package cn.com.daltator.lib_module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import cn.com.daltator.lib_common.base.IBaseFragment
import cn.com.daltator.lib_common.util.stubView
import cn.com.daltator.lib_module.BR
import cn.com.daltator.lib_module.R
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.LoadingState
import cn.com.daltator.lib_module.viewmodel.ShowState
import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

abstract class BaseFragment: Fragment(), IBaseFragment, IView, ITitle {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Lateinit: reading it before onCreateView, or at all when contentLayout() is 0, throws.
     */
    protected lateinit var vbContent : ViewDataBinding
    protected var mainBinding : ViewDataBinding? = null
    protected var titleView : View? = null
    private var main: View? = null
    protected abstract val vmContent : BaseViewModel
    abstract fun initView()

    override fun getRightImage(): Int? = null
    override fun getRightText(): String? = null
    override fun getHideLeftBtn(): Boolean = false

    override fun back() {
        (activity as BaseActivity).onBackPressedSupport()
    }

    private var isLazyLoad = false
    /**
     * Last loading state seen from vmContent.loading; it starts as DNS, and only SHOW makes
     * onDestroy send DISMISS to the activity's dialog.
     */
    private var localWaitingDialog = LoadingState.DNS
    open fun onLazy() {}

    /**
     * Shows the main view only while lcee is CONTENT and sets it GONE for every other state; an
     * override that skips super loses this switching.
     */
    protected open fun bindingInner(main: View?){
        vmContent.lcee.observe(viewLifecycleOwner) { state: ShowState ->
            main?.visibility = if (state == ShowState.CONTENT) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // vbContent is set only when contentLayout() is non-zero. With 0, onCreateView returns
        // null and there is no view to bind.
        if (contentLayout() == 0) return
        vbContent.lifecycleOwner = viewLifecycleOwner
        // Each loading state is forwarded to the host activity's waiting dialog, so fragment and
        // activity share one dialog; the cast assumes the host is a BaseActivity.
        vmContent.loading.observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity?)?.waitingDialog?.setState(it)
            localWaitingDialog = it
        }

        if (titleLayout() != 0) {
            // The fragment itself is set as iTitle on the title binding, so the title layout can
            // reach the ITitle members such as back().
            val titleBinding = stubView(vbContent.root, R.id.lib_module_page_template_stub_title, titleLayout())!!
                .let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            titleView = titleBinding?.root
            titleBinding?.setVariable(BR.iTitle, this)
        }

        if (mainLayoutId() != 0) {
            main = stubView(vbContent.root, R.id.lib_module_page_template_stub_content, mainLayoutId())
            // The main binding gets vmContent as vm and the view lifecycle as owner before
            // bindingInner runs, so subclass hooks see a ready binding.
            mainBinding = DataBindingUtil.getBinding<ViewDataBinding>(main!!)
            mainBinding?.setVariable(BR.vm, vmContent)
            mainBinding?.lifecycleOwner = viewLifecycleOwner
            bindingInner(main)
        }
        // Called last, after every stub is inflated and bound, so subclasses can rely on
        // titleView, mainBinding and the observers above.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(localWaitingDialog == LoadingState.SHOW)
            (requireActivity() as BaseActivity?)?.waitingDialog?.setState(LoadingState.DISMISS)
    }


//region traceFix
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

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "cn.com.daltator.lib_module.base.BaseFragment", this)
        ActivityInfo.startOnStartFragment(activity, this)
        super.onStart()
        ActivityInfo.endOnStartFragment(activity, this)
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "cn.com.daltator.lib_module.base.BaseFragment")
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, this)
        ActivityInfo.startOnPauseFragment(activity, this)
        super.onPause()
        ActivityInfo.endOnPauseFragment(activity, this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "cn.com.daltator.lib_module.base.BaseFragment")
        ActivityInfo.startOnResumeFragment(activity, this)
        super.onResume()
        // isLazyLoad is never reset, so onLazy runs after super.onResume on the first resume only,
        // not on later pause/resume cycles.
        if (!isLazyLoad) {
            isLazyLoad = true
            onLazy()
        }
        ActivityInfo.endOnResumeFragment(activity, this)
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "cn.com.daltator.lib_module.base.BaseFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "cn.com.daltator.lib_module.base.BaseFragment", container)
        ActivityInfo.startTraceFragment(javaClass.name)
        if (contentLayout() == 0) {
            ActivityInfo.endTraceFragment(javaClass.name)
            NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "cn.com.daltator.lib_module.base.BaseFragment")
            return null
        }
        // Inflated with no parent and attachToRoot false; the fragment manager attaches the
        // returned root.
        vbContent = DataBindingUtil.inflate(inflater, contentLayout(), null, false)
        vbContent.setVariable(BR.iViewModel, vmContent)
        val root = vbContent.root
        ActivityInfo.endTraceFragment(javaClass.name)
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "cn.com.daltator.lib_module.base.BaseFragment")
        return root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        ActivityInfo.startUserVisibleHint(activity, this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        ActivityInfo.endUserVisibleHint(activity, this, isVisibleToUser)
    }
//endregion
}
