/*
 * Base for fragments whose view is a data-bound frame inflated from contentLayout(). onViewCreated
 * fills two view stubs in that frame: an optional title bar bound to a fixed ITitle, and an
 * optional main layout bound to the subclass's view model. The main layout shows only while the
 * view model's lcee state is CONTENT. initView() runs once both stubs are set up, and onLazy()
 * runs once per instance on the first onResume.
 */
package cn.com.daltator.sfa.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import cn.com.daltator.lib_common.base.IBaseFragment
import cn.com.daltator.lib_common.util.stubView
import cn.com.daltator.lib_module.BR
import cn.com.daltator.lib_module.R
import cn.com.daltator.lib_module.base.ITitle
import cn.com.daltator.lib_module.base.IView
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.ShowState

/**
 * 首页各 Tab 的 Fragment 基类：框架布局 + 可选标题栏 + 内容布局，首次可见时回调 onLazy
 */
abstract class BaseMainFragment<VM : BaseViewModel> : Fragment(), IBaseFragment, IView {

    protected abstract val vmContent: VM
    abstract val titleString: ObservableField<String>
    protected lateinit var vbContent: ViewDataBinding
    protected var mainBinding: ViewDataBinding? = null
    protected var titleView: View? = null
    /**
     * Set on the first onResume and kept for the fragment's lifetime, so a recreated view does not
     * trigger onLazy() again.
     */
    private var isLazyLoad = false

    abstract fun initView()

    open fun onLazy() {}

    /**
     * Returning 0 skips the title stub entirely and leaves titleView null.
     */
    open fun titleLayout(): Int = R.layout.lib_module_title

    /**
     * Title model: back button hidden, back() a no-op, no right image or text; only the text comes
     * from the subclass's titleString.
     */
    private val title = object : ITitle {
        override fun getHideLeftBtn() = true
        override fun back() {}
        override fun getTitleString() = titleString
        override fun getRightImage(): Int? = null
        override fun getRightText(): String? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so layout attributes on the frame's root are not turned into
        // layout params here.
        vbContent = DataBindingUtil.inflate(inflater, contentLayout(), null, false)
        return vbContent.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vbContent.lifecycleOwner = viewLifecycleOwner
        if (titleLayout() != 0) {
            // stubView must return the inflated view, or the !! throws a NullPointerException;
            // getBinding returns null for a view with no binding, which leaves titleView null.
            val binding: ViewDataBinding? = DataBindingUtil.getBinding(
                view.stubView(R.id.lib_module_page_template_stub_title, titleLayout())!!)
            titleView = binding?.root
            binding?.setVariable(BR.iTitle, title)
        }
        if (mainLayoutId() != 0) {
            val main = view.stubView(R.id.lib_module_page_template_stub_content, mainLayoutId())!!
            mainBinding = DataBindingUtil.getBinding(main)
            mainBinding?.setVariable(BR.vm, vmContent)
            mainBinding?.lifecycleOwner = viewLifecycleOwner
            // Only the CONTENT state shows the main layout; every other state hides it with GONE.
            vmContent.lcee.observe(viewLifecycleOwner) { main.visibility = if (it == ShowState.CONTENT) View.VISIBLE else View.GONE }
        }
        // Runs after both stubs are inflated and bound, so subclasses can use titleView and
        // mainBinding here.
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!isLazyLoad) {
            isLazyLoad = true
            // Always comes after onViewCreated and initView, since onResume follows view creation.
            onLazy()
        }
    }
}
