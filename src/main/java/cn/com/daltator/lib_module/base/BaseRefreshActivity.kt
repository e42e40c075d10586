/*
 * Base activity for pull-to-refresh pages: it fixes the content and main layouts to shared
 * templates and, when binding the main view, stubs the subclass's refreshMainLayoutId() layout
 * inside the smart refresh layout. The refresh layout uses this activity as its refresh and
 * load-more listener, while the view model's finishLoadAni, isEnableLoadMore and isEnableRefresh
 * live data drive its animations and switches. A pull to refresh calls
 * vmContent.onRefreshData(true); load more does nothing unless a subclass overrides it.
 */
package cn.com.daltator.lib_module.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.com.daltator.lib_common.util.stubView
import cn.com.daltator.lib_module.BR
import cn.com.daltator.lib_module.R
import cn.com.daltator.lib_module.databinding.LibModuleActivityRefreshBinding
import cn.com.daltator.lib_module.viewmodel.BaseRefreshViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BaseRefreshActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    protected var refreshMainBinding : ViewDataBinding? = null
    protected abstract override val vmContent: BaseRefreshViewModel
    abstract fun refreshMainLayoutId(): Int

    override fun contentLayout() = R.layout.lib_module_activity_base
    override fun mainLayoutId() = R.layout.lib_module_activity_refresh
    override fun onRefresh(refreshLayout: RefreshLayout) = vmContent.onRefreshData(true)
    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    override fun bindingInner(main: View) {
        super.bindingInner(main)
        // Returning after super keeps the inherited main-view handling but leaves the refresh
        // layout with no stubbed content and no listeners when the id is 0.
        if(refreshMainLayoutId() == 0) return
        val binding = LibModuleActivityRefreshBinding.bind(main)
        binding.libModulePageTemplateSmartRefreshLayout?.apply {
            val refreshMain = stubView(this, R.id.lib_module_page_template_stub_refresh_layout, refreshMainLayoutId())!!
            refreshMainBinding = DataBindingUtil.getBinding<ViewDataBinding?>(refreshMain)
            refreshMainBinding?.setVariable(BR.vm, vmContent)
            refreshMainBinding?.lifecycleOwner = this@BaseRefreshActivity
            setOnRefreshListener(this@BaseRefreshActivity)
            setOnLoadMoreListener(this@BaseRefreshActivity)
            setEnableHeaderTranslationContent(false)
            setEnableFooterTranslationContent(false)
            // Only a true value ends both the load-more and refresh animations; false or null
            // leaves them running.
            vmContent.finishLoadAni.observe(this@BaseRefreshActivity) {
                if (it == true) {
                    finishLoadMore()
                    finishRefresh()
                }
            }
            vmContent.isEnableLoadMore.observe(this@BaseRefreshActivity) {
                setEnableLoadMore(it)
            }
            vmContent.isEnableRefresh.observe(this@BaseRefreshActivity) {
                setEnableRefresh(it)
            }
        }
    }
}
