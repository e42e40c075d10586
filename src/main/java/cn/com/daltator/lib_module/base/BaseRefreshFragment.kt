/*
 * Builds a fragment page whose fixed layout holds a pull-to-refresh container, inflates the
 * subclass's refreshMainLayoutId layout into a stub inside it and binds vmContent to that layout
 * as vm. bindingInner links the container and the view model both ways: gestures call into the
 * view model, while values it publishes end the animations and switch refresh and load-more on or
 * off. Subclasses choose only the inner layout, because both outer layouts are final.
 */
package cn.com.daltator.lib_module.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import cn.com.daltator.lib_common.util.stubView
import cn.com.daltator.lib_module.BR
import cn.com.daltator.lib_module.R
import cn.com.daltator.lib_module.viewmodel.BaseRefreshViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BaseRefreshFragment : BaseFragment(), OnRefreshListener,
    OnLoadMoreListener {
    protected abstract override val vmContent: BaseRefreshViewModel

    final override fun contentLayout(): Int {
        return R.layout.lib_module_activity_base//框架Layout
    }

    final override fun mainLayoutId(): Int {
        return R.layout.lib_module_activity_refresh
    }

    //刷新的布局id
    abstract fun refreshMainLayoutId(): Int

    //使用DataBinding框架初始化View
    final override fun bindingInner(main: View?) {
        super.bindingInner(main)
        // Returning 0 skips all the wiring below, so no gesture reaches the view model and no
        // observer is added.
        if (refreshMainLayoutId() == 0) {
            return
        }

        // 获取SmartLayout
        val smartLayout =
            main?.findViewById<SmartRefreshLayout>(R.id.lib_module_page_template_smart_refresh_layout)
        // Everything here is skipped silently if the container is not found, and the stub result
        // is asserted non-null, so a failed inflation throws.
        smartLayout?.apply {
            // 刷新内容布局
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(
                this.stubView(
                    R.id.lib_module_page_template_stub_refresh_layout,
                    refreshMainLayoutId()
                )!!
            )
            // Ties binding updates to the view's lifecycle rather than the fragment's.
            binding?.lifecycleOwner = viewLifecycleOwner
            setOnRefreshListener(this@BaseRefreshFragment)//刷新事件
            setOnLoadMoreListener(this@BaseRefreshFragment)//加载事件
            setEnableHeaderTranslationContent(false)//下拉事件是否需要内容跟着移动
            setEnableFooterTranslationContent(false)//上拉事件是否需要内容跟着移动
            // The inner layout must declare a variable named vm, or nothing is bound.
            binding?.setVariable(BR.vm, vmContent)
            //观察isFinishLoadAni,当加载操作结束时,结束下拉和上拉动画
            vmContent.getFinishLoadAni().observe(
                viewLifecycleOwner,
                Observer { aBoolean ->
                    if (aBoolean == true) {
                        // Both animations end on any true value, whichever gesture started them,
                        // while false or null leaves them running.
                        finishLoadMore()
                        finishRefresh()
                    }
                }
            )
            //观察isEnableLoadMore,是否启用上啦动画
            vmContent.isEnableLoadMore.observe(
                viewLifecycleOwner, Observer { aBoolean -> setEnableLoadMore(aBoolean) }
            )
            //观察isEnableRefresh,是否启用下拉动画
            vmContent.isEnableRefresh.observe(
                viewLifecycleOwner, Observer { aBoolean -> setEnableRefresh(aBoolean) }
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        vmContent.onRefreshData(true)
    }

    /**
     * Empty by default, so a load-more gesture only starts its animation until a subclass
     * overrides this.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

}
